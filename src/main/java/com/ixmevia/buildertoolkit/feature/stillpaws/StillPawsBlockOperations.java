/*
 * Breaks a block for a player using its own flag set and an update depth of 0, then applies tool
 * wear and drops itself. Each rejecting check returns false before anything is removed. True means
 * the block was removed.
 */
package com.ixmevia.buildertoolkit.feature.stillpaws;

import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5552;

public final class StillPawsBlockOperations {
    public static final int STILL_PAWS_FLAGS = 818;

    public static final int NO_UPDATE_DEPTH = 0;

    private StillPawsBlockOperations() {
    }

    public static boolean breakBlock(class_3218 world, class_3222 player, class_1934 gameMode, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // An empty position (method_26215) or a failed tool check on the main-hand stack ends the
        // attempt before any world change.
        if (state.method_26215()) {
            return false;
        }

        class_1799 mainHandStack = player.method_6047();
        if (!mainHandStack.method_66334(state, world, pos, player)) {
            return false;
        }

        class_2248 block = state.method_26204();
        // For a class_5552 block when method_7338 is false, nothing is removed. method_8413 is
        // called with the unchanged state as both old and new before returning false.
        if (block instanceof class_5552 && !player.method_7338()) {
            world.method_8413(pos, state, state, 3);
            return false;
        }
        if (player.method_21701(world, pos, gameMode)) {
            return false;
        }

        // The block entity, a copy of the tool and the harvest check are all taken before removal.
        // Afterwards pos no longer holds the block, and method_7952 works on the live stack.
        class_2586 blockEntity = world.method_8321(pos);
        class_1799 toolBeforeMining = mainHandStack.method_7972();
        boolean canHarvest = player.method_7305(state);
        // The replacement state comes from the fluid state at pos rather than a fixed empty block.
        boolean removed = world.method_30092(pos, world.method_8316(pos).method_15759(), STILL_PAWS_FLAGS, NO_UPDATE_DEPTH);
        if (!removed) {
            return false;
        }

        // Wear and drops are skipped when either player check is true; drops also need canHarvest,
        // computed before removal.
        if (!player.method_68878() && !player.method_66324()) {
            mainHandStack.method_7952(world, state, pos, player);
            if (canHarvest) {
                block.method_9556(world, player, pos, state, blockEntity, toolBeforeMining);
            }
        }
        return true;
    }
}
