package com.ixmevia.buildertoolkit.mixin;

import com.ixmevia.buildertoolkit.server.ExtendedTailState;

import net.minecraft.class_1320;
import net.minecraft.class_1329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Extends the attribute superclass only so method_26830 can be called on this; the constructor is
 * never used to build instances.
 */
@Mixin(class_1329.class)
public abstract class ClampedEntityAttributeMixin extends class_1320 {
    protected ClampedEntityAttributeMixin(String translationKey, double fallback) {
        super(translationKey, fallback);
    }

    // Clamp the block interaction range to between 0 and 200 instead of its
    // usual limits.
    @Inject(method = "method_6165", at = @At("HEAD"), cancellable = true)
    private void ixmeviaBuilderToolkit$allowExtendedTailReach(
            double value,
            CallbackInfoReturnable<Double> cir
    ) {
        // Apply only to block interaction distance so every other clamped
        // attribute continues to use its original limits.
        if (!"attribute.name.block_interaction_range".equals(this.method_26830())) {
            // Every other clamped attribute falls through to the original clamp.
            return;
        }

        // Example: 250.0 becomes 200.0 and -3.0 becomes 0.0; the original bounds of this attribute
        // are never consulted.
        cir.setReturnValue(Math.max(0.0D, Math.min(value, ExtendedTailState.MAX_DISTANCE)));
    }
}
