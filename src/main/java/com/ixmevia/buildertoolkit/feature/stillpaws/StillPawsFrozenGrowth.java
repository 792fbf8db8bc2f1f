/*
 * Tracks which placed blocks should have their growth ticks suppressed, keyed by each position's
 * packed long in the world's StillPawsFrozenGrowthState. updateForPlacedState freezes or unfreezes
 * a position on placement. shouldSkipGrowthTick answers the tick check and drops stale entries.
 */
package com.ixmevia.buildertoolkit.feature.stillpaws;

import net.minecraft.class_2248;
import net.minecraft.class_2256;
import net.minecraft.class_2338;
import net.minecraft.class_2542;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_8238;

public final class StillPawsFrozenGrowth {
    private StillPawsFrozenGrowth() {
    }

    public static void updateForPlacedState(class_3218 world, class_2338 pos, class_2680 state) {
        if (shouldFreeze(state)) {
            freeze(world, pos);
        } else {
            unfreeze(world, pos);
        }
    }

    public static boolean shouldSkipGrowthTick(class_3218 world, class_2338 pos, class_2680 state) {
        // A position that was never frozen is not skipped, and no block type check is needed for
        // it.
        if (!state(world).contains(pos.method_10063())) {
            return false;
        }
        // If the block there has since changed to a type that shouldFreeze rejects, the entry is
        // removed on its next tick and growth resumes.
        if (!shouldFreeze(state)) {
            unfreeze(world, pos);
            return false;
        }
        return true;
    }

    public static void unfreeze(class_3218 world, class_2338 pos) {
        state(world).unfreeze(pos.method_10063());
    }

    private static void freeze(class_3218 world, class_2338 pos) {
        state(world).freeze(pos.method_10063());
    }

    private static boolean shouldFreeze(class_2680 state) {
        class_2248 block = state.method_26204();
        return block instanceof class_2256
                || block instanceof class_8238
                || block instanceof class_2542;
    }

    /**
     * Looked up on each call through TYPE, so every caller for a given world works on the same
     * set.
     */
    private static StillPawsFrozenGrowthState state(class_3218 world) {
        return world.method_17983().method_17924(StillPawsFrozenGrowthState.TYPE);
    }
}
