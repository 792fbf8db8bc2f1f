/*
 * Holds the UUIDs of players with Still Paws on in a static set; toggle flips membership and
 * returns the new state, while enable, used by CheeseLogicState, only adds. Adding a UUID already
 * present changes nothing, so enable can be called repeatedly.
 */
package com.ixmevia.buildertoolkit.server;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_3222;

public final class StillPawsState {
    private static final Set<UUID> ENABLED_PLAYERS = new HashSet<>();

    private StillPawsState() {
    }

    public static boolean isEnabled(class_3222 player) {
        return ENABLED_PLAYERS.contains(player.method_5667());
    }

    public static void enable(class_3222 player) {
        ENABLED_PLAYERS.add(player.method_5667());
    }

    public static boolean toggle(class_3222 player) {
        UUID playerId = player.method_5667();
        if (ENABLED_PLAYERS.contains(playerId)) {
            ENABLED_PLAYERS.remove(playerId);
            return false;
        }

        ENABLED_PLAYERS.add(playerId);
        return true;
    }

    public static void clear(class_3222 player) {
        ENABLED_PLAYERS.remove(player.method_5667());
    }
}
