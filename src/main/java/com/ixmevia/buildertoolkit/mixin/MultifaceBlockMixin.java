/*
 * Relaxes multiface block placement while a CheeseLogic operation ignores placement rules. The
 * static per-face support check answers true from HEAD, which skips the vanilla test entirely. A
 * null placement state is replaced with a state attached to the clicked face. Both paths mark the
 * operation as forced, so later placement handling can tell a bypassed placement from a normal
 * one. Outside such an operation both hooks return without touching the result.
 */
package com.ixmevia.buildertoolkit.mixin;

import com.ixmevia.buildertoolkit.feature.cheeselogic.CheeseLogicOperationContext;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3612;
import net.minecraft.class_5778;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5778.class)
public abstract class MultifaceBlockMixin {
    // Multiface blocks check support for each face themselves. Report support
    // while CheeseLogic owns the active placement context.
    @Inject(method = "method_33358(Lnet/minecraft/class_1922;Lnet/minecraft/class_2350;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;)Z", at = @At("HEAD"), cancellable = true)
    private static void ixmeviaBuilderToolkit$cheeseLogicCanGrowOn(
            class_1922 world,
            class_2350 direction,
            class_2338 pos,
            class_2680 state,
            CallbackInfoReturnable<Boolean> cir
    ) {
        if (!CheeseLogicOperationContext.isIgnoringPlacementRules()) {
            return;
        }

        // The original answer is never computed at HEAD, so the forced mark is set on every call
        // during the bypass, even for faces that would have been supported anyway.
        CheeseLogicOperationContext.markPlacementRuleForced();
        cir.setReturnValue(true);
    }

    // When no placement state was produced, supply a state attached to the
    // clicked face, but only while CheeseLogic ignores placement rules.
    @Inject(method = "method_9605", at = @At("RETURN"), cancellable = true)
    private void ixmeviaBuilderToolkit$cheeseLogicFallbackPlacementState(
            class_1750 context,
            CallbackInfoReturnable<class_2680> cir
    ) {
        // A non-null state means vanilla placement succeeded. That state is kept and nothing is
        // marked.
        if (cir.getReturnValue() != null || !CheeseLogicOperationContext.isIgnoringPlacementRules()) {
            return;
        }

        CheeseLogicOperationContext.markPlacementRuleForced();
        class_2350 face = context.method_8038().method_10153();
        class_2746 faceProperty = class_5778.method_33374(face);
        class_2680 state = ((class_5778) (Object) this)
                .method_9564()
                .method_11657(faceProperty, true);

        // Only states that have this property get it set. It becomes true when the fluid at the
        // placement position is class_3612.field_15910 and false otherwise, so the same fallback
        // also works for multiface blocks without the property.
        if (state.method_28498(class_2741.field_12508)) {
            state = state.method_11657(
                    class_2741.field_12508,
                    context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910
            );
        }

        cir.setReturnValue(state);
    }
}
