/*
 * Cancels the scheduling of block and fluid ticks while the current StillPaws operation suppresses
 * updates, so writes made inside that operation leave no ticks queued. Four HEAD injections cover
 * the block and fluid overloads, each with and without a priority argument, and each performs the
 * same single check. Outside a suppressing context every scheduling call proceeds unchanged.
 */
package com.ixmevia.buildertoolkit.mixin;

import com.ixmevia.buildertoolkit.feature.stillpaws.StillPawsOperationContext;

import net.minecraft.class_10225;
import net.minecraft.class_1953;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3611;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_10225.class)
public interface ScheduledTickViewMixin {
    // Skip scheduling block and fluid ticks while StillPaws suppresses updates.
    @Inject(method = "method_64311(Lnet/minecraft/class_2338;Lnet/minecraft/class_2248;ILnet/minecraft/class_1953;)V", at = @At("HEAD"), cancellable = true)
    private void ixmeviaBuilderToolkit$skipBlockTick(
            class_2338 pos,
            class_2248 block,
            int delay,
            class_1953 priority,
            CallbackInfo ci
    ) {
        // Cancelling at HEAD drops the tick request here; this code does not defer it or replay it
        // after the operation ends.
        if (StillPawsOperationContext.isSuppressingUpdates()) {
            ci.cancel();
        }
    }

    /**
     * This separate hook on the overload without a priority argument ensures that ticks scheduled
     * through it are dropped as well.
     */
    @Inject(method = "method_64310(Lnet/minecraft/class_2338;Lnet/minecraft/class_2248;I)V", at = @At("HEAD"), cancellable = true)
    private void ixmeviaBuilderToolkit$skipBlockTick(class_2338 pos, class_2248 block, int delay, CallbackInfo ci) {
        if (StillPawsOperationContext.isSuppressingUpdates()) {
            ci.cancel();
        }
    }

    @Inject(method = "method_64313(Lnet/minecraft/class_2338;Lnet/minecraft/class_3611;ILnet/minecraft/class_1953;)V", at = @At("HEAD"), cancellable = true)
    private void ixmeviaBuilderToolkit$skipFluidTick(
            class_2338 pos,
            class_3611 fluid,
            int delay,
            class_1953 priority,
            CallbackInfo ci
    ) {
        if (StillPawsOperationContext.isSuppressingUpdates()) {
            ci.cancel();
        }
    }

    @Inject(method = "method_64312(Lnet/minecraft/class_2338;Lnet/minecraft/class_3611;I)V", at = @At("HEAD"), cancellable = true)
    private void ixmeviaBuilderToolkit$skipFluidTick(class_2338 pos, class_3611 fluid, int delay, CallbackInfo ci) {
        if (StillPawsOperationContext.isSuppressingUpdates()) {
            ci.cancel();
        }
    }
}
