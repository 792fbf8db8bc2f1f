package com.ixmevia.buildertoolkit.mixin;

import com.ixmevia.buildertoolkit.feature.cheeselogic.CheeseLogicOperationContext;
import com.ixmevia.buildertoolkit.feature.stillpaws.StillPawsFrozenGrowth;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin into the block state class; every hook here reads thread-scoped StillPaws or CheeseLogic
 * context or per-position frozen state, not instance fields.
 */
@Mixin(class_4970.class_4971.class)
public abstract class AbstractBlockStateMixin {
    // Hook the canPlaceAt result. CheeseLogic only overrides the result inside an
    // active block placement operation.
    @Inject(method = "method_26184", at = @At("RETURN"), cancellable = true)
    private void ixmeviaBuilderToolkit$cheeseLogicCanPlaceAt(class_4538 world, class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // Do not override placement eligibility when the current operation does
        // not request the rule bypass.
        if (!CheeseLogicOperationContext.isIgnoringPlacementRules()) {
            // Leave placement validation unchanged for ordinary placement attempts.
            return;
        }

        // Only a rejected position counts as forced, so an already valid spot does not trigger the
        // forced-placement sound later.
        if (!cir.getReturnValue()) {
            // Record the override so placement-specific feedback can distinguish a
            // valid position from an invalid one that CheeseLogic allowed to proceed.
            CheeseLogicOperationContext.markPlacementRuleForced();
        }

        // Return true only while the context requests the rule bypass. When no
        // context is active, the original return value is never read or changed.
        cir.setReturnValue(true);
    }

    // Cancel random growth ticks for blocks that StillPaws has frozen.
    @Inject(method = "method_26199", at = @At("HEAD"), cancellable = true)
    private void ixmeviaBuilderToolkit$freezeStillPawsRandomGrowth(
            class_3218 world,
            class_2338 pos,
            class_5819 random,
            CallbackInfo ci
    ) {
        // Check against the state currently present in the world.
        if (StillPawsFrozenGrowth.shouldSkipGrowthTick(world, pos, world.method_8320(pos))) {
            // The frozen block keeps its growth state untouched.
            ci.cancel();
        }
    }

    // Cancel scheduled ticks for blocks that StillPaws has frozen.
    @Inject(method = "method_26192", at = @At("HEAD"), cancellable = true)
    private void ixmeviaBuilderToolkit$freezeStillPawsScheduledGrowth(
            class_3218 world,
            class_2338 pos,
            class_5819 random,
            CallbackInfo ci
    ) {
        // Same frozen check as random ticks, so a frozen block is stopped on both tick paths.
        if (StillPawsFrozenGrowth.shouldSkipGrowthTick(world, pos, world.method_8320(pos))) {
            ci.cancel();
        }
    }
}
