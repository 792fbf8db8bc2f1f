package host;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * The stand-in host's Java agent: it applies the mixin configs that each fabric.mod.json names,
 * with the real Mixin library, as Fabric Loader does in the game. A class that fails to transform
 * stops the JVM, since the JVM would otherwise load it untransformed.
 */
public final class MixinAgent {
    private MixinAgent() {
    }

    public static void premain(String arguments, Instrumentation instrumentation) {
        System.setProperty("mixin.service", HostMixinService.class.getName());
        MixinBootstrap.init();
        Mods.mixinConfigs().forEach(Mixins::addConfiguration);
        HostMixinService.enterDefaultPhase();
        IMixinTransformer transformer = ((HostMixinService) MixinService.getService()).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || redefined != null || name == null) {
                    return null;
                }
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable failure) {
                    System.err.println("Mixin could not transform " + name);
                    failure.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
