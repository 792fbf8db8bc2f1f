/*
 * Rewrites the arguments of the world's block-state write while the StillPaws context suppresses
 * updates. The flags become STILL_PAWS_FLAGS and the maximum update depth becomes NO_UPDATE_DEPTH.
 * Both modifiers run at HEAD, so the whole write sees the replaced values; outside suppression
 * both arguments pass through unchanged.
 */
package com.ixmevia.buildertoolkit.mixin;

import com.ixmevia.buildertoolkit.feature.stillpaws.StillPawsBlockOperations;
import com.ixmevia.buildertoolkit.feature.stillpaws.StillPawsOperationContext;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1937.class)
public abstract class WorldMixin {
    // Replace the setBlockState flags while StillPaws suppresses updates.
    @ModifyVariable(
            method = "method_30092(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;II)Z",
            at = @At("HEAD"),
            ordinal = 0,
            argsOnly = true
    )
    private int ixmeviaBuilderToolkit$stillPawsFlags(
            int flags,
            class_2338 pos,
            class_2680 state
    ) {
        // This replaces the flags rather than combining them, so any flags the caller passed are
        // discarded during suppression.
        return StillPawsOperationContext.isSuppressingUpdates()
                ? StillPawsBlockOperations.STILL_PAWS_FLAGS
                : flags;
    }

    // A zero maximum update depth stops neighbor updates while StillPaws owns
    // the operation.
    @ModifyVariable(
            method = "method_30092(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;II)Z",
            at = @At("HEAD"),
            ordinal = 1,
            argsOnly = true
    )
    private int ixmeviaBuilderToolkit$stillPawsUpdateDepth(
            int maxUpdateDepth,
            class_2338 pos,
            class_2680 state,
            int flags
    ) {
        // Ordinal 1 selects the second int argument, the update depth. The handler lists the
        // arguments before it, including the first int, as ModifyVariable permits.
        return StillPawsOperationContext.isSuppressingUpdates() ? StillPawsBlockOperations.NO_UPDATE_DEPTH : maxUpdateDepth;
    }
}
