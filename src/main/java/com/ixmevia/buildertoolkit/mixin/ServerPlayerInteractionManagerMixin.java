/*
 * Ties StillPaws, frozen growth and RuffledFur into server-side player interactions. When
 * StillPaws is enabled, block breaking is taken over at HEAD: StillPaws breaks the block inside a
 * context that is always ended, clears frozen growth on success and returns its result, so vanilla
 * breaking never runs. Otherwise a RETURN hook clears frozen growth after a successful vanilla
 * break. Block and item interaction calls are bracketed by beginIfEnabled at HEAD and end at
 * RETURN, so placements inside them see the StillPaws context. A successful game mode change
 * reapplies RuffledFur to the player.
 */
package com.ixmevia.buildertoolkit.mixin;

import com.ixmevia.buildertoolkit.feature.stillpaws.StillPawsBlockOperations;
import com.ixmevia.buildertoolkit.feature.stillpaws.StillPawsFrozenGrowth;
import com.ixmevia.buildertoolkit.feature.stillpaws.StillPawsOperationContext;
import com.ixmevia.buildertoolkit.server.RuffledFurState;
import com.ixmevia.buildertoolkit.server.StillPawsState;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public abstract class ServerPlayerInteractionManagerMixin {
    /**
     * The shadowed world and player this manager serves. The break and RuffledFur hooks read them
     * because those target methods do not take them as parameters.
     */
    @Shadow
    protected class_3218 field_14007;

    @Shadow
    protected class_3222 field_14008;

    /**
     * The shadowed game mode getter, whose result is passed into the StillPaws break.
     */
    @Shadow
    public abstract class_1934 method_14257();

    // With StillPaws enabled, break the block through StillPaws' own operation
    // while updates are suppressed.
    @Inject(method = "method_14266", at = @At("HEAD"), cancellable = true)
    private void ixmeviaBuilderToolkit$breakWithoutUpdates(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        if (!StillPawsState.isEnabled(this.field_14008)) {
            return;
        }

        StillPawsOperationContext.begin();
        // The finally block ends the context even if the break throws, so a failure cannot leave
        // the context active for later calls.
        try {
            boolean broken = StillPawsBlockOperations.breakBlock(
                    this.field_14007,
                    this.field_14008,
                    this.method_14257(),
                    pos
            );
            if (broken) {
                StillPawsFrozenGrowth.unfreeze(this.field_14007, pos);
            }
            // Setting a return value in a cancellable HEAD hook cancels the method, so neither
            // vanilla breaking nor the RETURN hook below runs on this path.
            cir.setReturnValue(broken);
        } finally {
            StillPawsOperationContext.end();
        }
    }

    // Clear frozen growth state at a successfully broken position.
    @Inject(method = "method_14266", at = @At("RETURN"))
    private void ixmeviaBuilderToolkit$unfreezeStillPawsGrowth(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // Runs only after vanilla breaking; the StillPaws path returns at HEAD and unfreezes there.
        if (cir.getReturnValue()) {
            StillPawsFrozenGrowth.unfreeze(this.field_14007, pos);
        }
    }

    // Scope the StillPaws operation context to block and item interactions.
    @Inject(method = "method_14262", at = @At("HEAD"))
    private void ixmeviaBuilderToolkit$beginStillPawsBlockInteraction(
            class_3222 player,
            class_1937 world,
            class_1799 stack,
            class_1268 hand,
            class_3965 hitResult,
            CallbackInfoReturnable<class_1269> cir
    ) {
        // Begins a context only for players with StillPaws enabled, while the RETURN hook calls
        // end unconditionally.
        StillPawsOperationContext.beginIfEnabled(player);
    }

    @Inject(method = "method_14262", at = @At("RETURN"))
    private void ixmeviaBuilderToolkit$endStillPawsBlockInteraction(
            class_3222 player,
            class_1937 world,
            class_1799 stack,
            class_1268 hand,
            class_3965 hitResult,
            CallbackInfoReturnable<class_1269> cir
    ) {
        StillPawsOperationContext.end();
    }

    @Inject(method = "method_14256", at = @At("HEAD"))
    private void ixmeviaBuilderToolkit$beginStillPawsItemInteraction(
            class_3222 player,
            class_1937 world,
            class_1799 stack,
            class_1268 hand,
            CallbackInfoReturnable<class_1269> cir
    ) {
        StillPawsOperationContext.beginIfEnabled(player);
    }

    @Inject(method = "method_14256", at = @At("RETURN"))
    private void ixmeviaBuilderToolkit$endStillPawsItemInteraction(
            class_3222 player,
            class_1937 world,
            class_1799 stack,
            class_1268 hand,
            CallbackInfoReturnable<class_1269> cir
    ) {
        StillPawsOperationContext.end();
    }

    // Reapply RuffledFur after a successful game mode change.
    @Inject(method = "method_30118", at = @At("RETURN"))
    private void ixmeviaBuilderToolkit$reapplyRuffledFur(final class_1934 gameMode, final CallbackInfoReturnable<Boolean> cir) {
        // Only a change the method reports as successful reapplies RuffledFur. A rejected change
        // leaves it as it was.
        if (cir.getReturnValue()) {
            RuffledFurState.apply(this.field_14008);
        }
    }
}
