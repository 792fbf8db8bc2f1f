package com.ixmevia.buildertoolkit.mixin;

import com.ixmevia.buildertoolkit.feature.cheeselogic.CheeseLogicOperationContext;
import com.ixmevia.buildertoolkit.feature.stillpaws.StillPawsBlockOperations;
import com.ixmevia.buildertoolkit.feature.stillpaws.StillPawsFrozenGrowth;
import com.ixmevia.buildertoolkit.feature.stillpaws.StillPawsOperationContext;
import com.ixmevia.buildertoolkit.server.CheeseLogicState;
import com.ixmevia.buildertoolkit.server.StillPawsState;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Brackets each block-item placement with StillPaws and CheeseLogic contexts and adjusts flags,
 * result and sound for that one write.
 */
@Mixin(class_1747.class)
public abstract class BlockItemMixin {
    /**
     * Holds the placement context between the HEAD and RETURN hooks of the placement call; read by
     * the flag modifier, which has no access to the context argument.
     */
    private static final ThreadLocal<class_1750> IXMEVIA_BUILDER_TOOLKIT_CONTEXT =
            new ThreadLocal<>();

    // The place sound of the given state.
    @Shadow
    protected abstract class_3414 method_19260(class_2680 state);

    // StillPaws and CheeseLogic cover the entire block-item placement operation.
    @Inject(method = "method_7712(Lnet/minecraft/class_1750;)Lnet/minecraft/class_1269;", at = @At("HEAD"))
    private void ixmeviaBuilderToolkit$beginToolkitPlacement(
            class_1750 context,
            CallbackInfoReturnable<class_1269> cir
    ) {
        // Contexts begin only for server players; end() at RETURN runs for any entity, so end()
        // must tolerate a context that was never begun.
        if (context.method_8036() instanceof class_3222 player) {
            StillPawsOperationContext.beginIfEnabled(player);
            CheeseLogicOperationContext.beginIfEnabled(player);
        }
    }

    /**
     * RETURN hooks do not run if the method throws, so a thrown placement leaves both contexts
     * open on this thread.
     */
    @Inject(method = "method_7712(Lnet/minecraft/class_1750;)Lnet/minecraft/class_1269;", at = @At("RETURN"))
    private void ixmeviaBuilderToolkit$endToolkitPlacement(
            class_1750 context,
            CallbackInfoReturnable<class_1269> cir
    ) {
        StillPawsOperationContext.end();
        CheeseLogicOperationContext.end();
    }

    // Capture the placement context only inside the placement call so the setBlockState flag
    // modification cannot affect unrelated block updates.
    @Inject(method = "method_7708(Lnet/minecraft/class_1750;Lnet/minecraft/class_2680;)Z", at = @At("HEAD"))
    private void ixmeviaBuilderToolkit$capturePlacement(
            class_1750 context,
            class_2680 state,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // Set at HEAD and removed at RETURN of the same call, so the flag modifier sees it only
        // during this placement write.
        IXMEVIA_BUILDER_TOOLKIT_CONTEXT.set(context);
    }

    // Let CheeseLogic accept placements that would otherwise be rejected.
    @Inject(method = "method_7709", at = @At("RETURN"), cancellable = true)
    private void ixmeviaBuilderToolkit$placeWithCheeseLogic(
            class_1750 context,
            class_2680 state,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // The client check comes first so CheeseLogicState is never queried for a client-side
        // context.
        if (context.method_8045().method_8608()) {
            // CheeseLogic only applies on the server; the client result stays unchanged.
            return;
        }

        // Only an otherwise failing result is overridden and marked forced; a success passes
        // through without setting the mark.
        if (
                context.method_8036() instanceof class_3222 player
                        && CheeseLogicState.isEnabled(player)
                        && !cir.getReturnValue()
        ) {
            CheeseLogicOperationContext.markPlacementRuleForced();
            cir.setReturnValue(true);
        }
    }

    // Runs after the placement call has finished.
    @Inject(method = "method_7708(Lnet/minecraft/class_1750;Lnet/minecraft/class_2680;)Z", at = @At("RETURN"))
    private void ixmeviaBuilderToolkit$clearPlacement(
            class_1750 context,
            class_2680 state,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // Frozen-growth bookkeeping and the forced sound run only when the block write succeeded.
        if (cir.getReturnValue()) {
            handleSuccessfulPlacement(context);
        }

        // The ThreadLocal is never allowed to outlive the single synchronous placement call.
        IXMEVIA_BUILDER_TOOLKIT_CONTEXT.remove();
    }

    /**
     * Runs while the item-placement contexts are still open, so wasPlacementRuleForced reflects
     * this placement.
     */
    private void handleSuccessfulPlacement(class_1750 context) {
        class_1937 world = context.method_8045();
        if (!(world instanceof class_3218 serverWorld) || !(context.method_8036() instanceof class_3222 player)) {
            // Only server-side placements by players are handled.
            return;
        }

        class_2338 pos = context.method_8037();
        // Read the state actually placed in the world.
        class_2680 placedState = world.method_8320(pos);

        // With StillPaws off, any frozen record left at this position from earlier is dropped so
        // the new block grows normally.
        if (StillPawsState.isEnabled(player)) {
            // Freeze eligible placed blocks or clear frozen state at this position.
            StillPawsFrozenGrowth.updateForPlacedState(serverWorld, pos, placedState);
        } else {
            StillPawsFrozenGrowth.unfreeze(serverWorld, pos);
        }

        // Both conditions are needed: the player may have CheeseLogic on while the placement was
        // valid anyway.
        if (CheeseLogicState.isEnabled(player) && CheeseLogicOperationContext.wasPlacementRuleForced()) {
            playForcedCheesePlacementSound(world, pos, placedState);
        }
    }

    // Play the block's normal place sound when CheeseLogic forced a placement that
    // would otherwise have failed.
    private void playForcedCheesePlacementSound(class_1937 world, class_2338 pos, class_2680 placedState) {
        // Volume and pitch follow the usual block placement formula, e.g. group volume 1.0 and
        // pitch 1.0 give volume 1.0 and pitch 0.8.
        class_2498 soundGroup = placedState.method_26231();
        world.method_8396(
                null,
                pos,
                method_19260(placedState),
                class_3419.field_15245,
                (soundGroup.method_10597() + 1.0F) / 2.0F,
                soundGroup.method_10599() * 0.8F
        );
    }

    // StillPaws changes only the flags of this item-placement write.
    @ModifyArg(
            method = "method_7708(Lnet/minecraft/class_1750;Lnet/minecraft/class_2680;)Z",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1937;method_8652(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;I)Z"
            ),
            index = 2
    )
    private int ixmeviaBuilderToolkit$useStillPawsFlags(int flags) {
        // Null means this setBlockState call happened outside a captured placement, so its flags
        // are left alone.
        class_1750 context = IXMEVIA_BUILDER_TOOLKIT_CONTEXT.get();
        if (context == null || context.method_8045().method_8608()) {
            // Only modify the active server-side block-item placement.
            return flags;
        }

        // The same fixed flag value that WorldMixin uses for suppressed writes, keeping both paths
        // consistent.
        if (context.method_8036() instanceof class_3222 player && StillPawsState.isEnabled(player)) {
            // Update flags used for StillPaws writes.
            return StillPawsBlockOperations.STILL_PAWS_FLAGS;
        }

        return flags;
    }
}
