/*
 * Persists the set of frozen positions as packed longs, saved and loaded as a stream of longs
 * through CODEC. Changes go through freeze and unfreeze, which call method_80 only when the set
 * actually changes. A duplicate freeze, or unfreezing a position that is absent, leaves the state
 * unmarked.
 */
package com.ixmevia.buildertoolkit.feature.stillpaws;

import com.mojang.serialization.Codec;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.LongStream;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_4284;

public final class StillPawsFrozenGrowthState extends class_18 {
    private static final String STATE_ID = "ixmevia_builder_toolkit_still_paws_frozen_growth";

    private static final Codec<StillPawsFrozenGrowthState> CODEC = Codec.LONG_STREAM
            .xmap(
                    StillPawsFrozenGrowthState::new,
                    StillPawsFrozenGrowthState::streamPositions
            );

    /**
     * The no-argument constructor yields an empty set, while CODEC rebuilds the set from the
     * stored longs.
     */
    public static final class_10741<StillPawsFrozenGrowthState> TYPE = new class_10741<>(
            STATE_ID,
            StillPawsFrozenGrowthState::new,
            CODEC,
            class_4284.field_45077
    );

    /**
     * Backed by ConcurrentHashMap, so it tolerates concurrent access and rejects null.
     */
    private final Set<Long> positions = ConcurrentHashMap.newKeySet();

    public StillPawsFrozenGrowthState() {
    }

    private StillPawsFrozenGrowthState(LongStream positions) {
        positions.forEach(this.positions::add);
    }

    public boolean contains(long pos) {
        return positions.contains(pos);
    }

    public void freeze(long pos) {
        if (positions.add(pos)) {
            method_80();
        }
    }

    public void unfreeze(long pos) {
        if (positions.remove(pos)) {
            method_80();
        }
    }

    private LongStream streamPositions() {
        return positions.stream().mapToLong(Long::longValue);
    }
}
