package net.minecraft;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Minecraft's multiface block, as the vine: it attaches to the face it is placed
 * against when a solid block is there. Like a vine, it can't hang on the floor.
 */
public class class_5778 extends class_2248 {
    private static final Map<class_2350, class_2746> FACES = new EnumMap<>(class_2350.class);

    static {
        for (class_2350 direction : class_2350.values()) {
            FACES.put(direction, new class_2746(direction.name().toLowerCase(Locale.ROOT)));
        }
    }

    public class_5778(String name, class_2498 sounds) {
        super(name, sounds);
        FACES.values().forEach(face -> property(face, false));
        property(class_2741.field_12508, false);
    }

    public static boolean method_33358(class_1922 world, class_2350 direction, class_2338 pos, class_2680 state) {
        // Any block that is not replaceable counts here, while Minecraft needs a full solid face
        // on that side.
        return !state.replaceable();
    }

    public static class_2746 method_33374(class_2350 direction) {
        return FACES.get(direction);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2350 face = context.method_8038().method_10153();
        class_2338 pos = context.method_8037();
        class_2338 support = pos.offset(face);
        if (face == class_2350.DOWN || !method_33358(context.method_8045(), face, support, context.method_8045().method_8320(support))) {
            return null;
        }
        return method_9564()
                .method_11657(method_33374(face), true)
                .method_11657(class_2741.field_12508, context.method_8045().method_8316(pos).method_15772() == class_3612.field_15910);
    }
}
