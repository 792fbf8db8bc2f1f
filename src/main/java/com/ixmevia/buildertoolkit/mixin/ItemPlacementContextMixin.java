/*
 * Runs after each item placement context is constructed. For a player on a server world who has
 * CheeseLogic enabled, it forces the shadowed replace flag to false, so the placement treats the
 * clicked block as not replaceable. On client worlds, for non-server players, or when CheeseLogic
 * is off, the flag keeps whatever value the constructor computed.
 */
package com.ixmevia.buildertoolkit.mixin;

import com.ixmevia.buildertoolkit.server.CheeseLogicState;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1750.class)
public abstract class ItemPlacementContextMixin {
    @Shadow
    protected boolean field_7904;

    // With CheeseLogic enabled on the server, never treat the clicked block as
    // one to replace.
    @Inject(
            method = "<init>(Lnet/minecraft/class_1937;Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;Lnet/minecraft/class_1799;Lnet/minecraft/class_3965;)V",
            at = @At("TAIL")
    )
    private void ixmeviaBuilderToolkit$placeOnReplaceableBlocks(
            class_1937 world,
            class_1657 player,
            class_1268 hand,
            class_1799 stack,
            class_3965 hit,
            CallbackInfo ci
    ) {
        if (
                !world.method_8608()
                        && player instanceof class_3222 serverPlayer
                        && CheeseLogicState.isEnabled(serverPlayer)
        ) {
            // Injecting at TAIL runs after the constructor's own assignments, so this value is the
            // one the context keeps.
            this.field_7904 = false;
        }
    }
}
