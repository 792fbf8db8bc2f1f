/*
 * Holds the UUIDs of players with Cheese Logic on in a static set; toggle flips membership and
 * returns the new state, and turning it on also calls StillPawsState.enable.
 */
package com.ixmevia.buildertoolkit.server;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_3222;

public final class CheeseLogicState {
    private static final Set<UUID> ENABLED_PLAYERS = new HashSet<>();

    private CheeseLogicState() {
    }

    public static boolean isEnabled(class_3222 player) {
        return ENABLED_PLAYERS.contains(player.method_5667());
    }

    public static boolean toggle(class_3222 player) {
        UUID playerId = player.method_5667();
        if (ENABLED_PLAYERS.contains(playerId)) {
            ENABLED_PLAYERS.remove(playerId);
            return false;
        }

        // Cheese logic implies Still Paws, so enabling it also enables Still Paws.
        ENABLED_PLAYERS.add(playerId);
        StillPawsState.enable(player);
        return true;
    }

    /**
     * Only this player's Cheese Logic entry is dropped; any Still Paws state it turned on remains.
     */
    public static void clear(class_3222 player) {
        ENABLED_PLAYERS.remove(player.method_5667());
    }
}
