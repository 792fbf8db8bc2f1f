/*
 * Tracks per player UUID whether Extended Tail is on and a distance from the steps 50, 100, 150
 * and 200, and mirrors that onto the player's field_47758 attribute as one modifier under
 * REACH_MODIFIER_ID. toggle and setDistance store the new value first and then call apply, which
 * always removes the old modifier and adds a new one only when enabled. clear removes the modifier
 * and forgets the player.
 */
package com.ixmevia.buildertoolkit.server;

import com.ixmevia.buildertoolkit.IxmeviaBuilderToolkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public final class ExtendedTailState {
    public static final int DEFAULT_DISTANCE = 50;
    public static final int MAX_DISTANCE = 200;
    private static final class_2960 REACH_MODIFIER_ID = IxmeviaBuilderToolkit.id("extended_tail_reach");
    private static final Map<UUID, State> PLAYER_STATES = new HashMap<>();

    private ExtendedTailState() {
    }

    public static boolean isEnabled(class_3222 player) {
        return state(player).enabled;
    }

    public static int distance(class_3222 player) {
        return state(player).distance;
    }

    public static boolean toggle(class_3222 player) {
        State state = state(player);
        state.enabled = !state.enabled;
        apply(player);
        return state.enabled;
    }

    public static void setDistance(class_3222 player, int distance) {
        state(player).distance = clampDistance(distance);
        apply(player);
    }

    public static void clear(class_3222 player) {
        removeModifier(player);
        PLAYER_STATES.remove(player.method_5667());
    }

    /**
     * Rounds up to the next step and caps at 200: 0 or 50 gives 50, 51 gives 100, 120 gives 150,
     * and 151 or 999 gives 200.
     */
    public static int clampDistance(int distance) {
        if (distance <= DEFAULT_DISTANCE) {
            return DEFAULT_DISTANCE;
        }
        if (distance <= 100) {
            return 100;
        }
        if (distance <= 150) {
            return 150;
        }
        return MAX_DISTANCE;
    }

    public static class_2561 enabledMessage(class_3222 player) {
        return class_2561.method_43469("ixmevia_builder_toolkit.extended_tail.enabled", distance(player));
    }

    private static State state(class_3222 player) {
        // computeIfAbsent makes even a read such as isEnabled or distance create a default entry,
        // off with distance 50.
        return PLAYER_STATES.computeIfAbsent(player.method_5667(), uuid -> new State());
    }

    private static void apply(class_3222 player) {
        removeModifier(player);
        State state = state(player);
        if (!state.enabled) {
            return;
        }

        // Offset the base value so the attribute totals the chosen distance.
        class_1324 attribute = player.method_5996(class_5134.field_47758);
        // If the player has no such attribute, nothing is added, yet the state stays enabled.
        if (attribute == null) {
            return;
        }
        // With a base value of 5 and distance 100 the bonus is 95; the base is read at apply time,
        // so the bonus is only recomputed when apply runs again.
        double bonus = state.distance - attribute.method_6201();
        attribute.method_26835(new class_1322(REACH_MODIFIER_ID, bonus, class_1322.class_1323.field_6328));
    }

    private static void removeModifier(class_3222 player) {
        class_1324 attribute = player.method_5996(class_5134.field_47758);
        if (attribute != null) {
            attribute.method_6200(REACH_MODIFIER_ID);
        }
    }

    private static final class State {
        private boolean enabled;
        private int distance = DEFAULT_DISTANCE;
    }
}
