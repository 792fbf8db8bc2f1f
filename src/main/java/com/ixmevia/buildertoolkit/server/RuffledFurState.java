/*
 * Keeps per player UUID whether Ruffled Fur is on and a speed level from 1 to 3, and writes the
 * resulting fly speed into the player's method_31549 object, calling method_7355 after each write.
 * toggle and setSpeed store first, then apply picks the level's speed when on or DEFAULT_FLY_SPEED
 * when off; clear resets to the default and forgets the player.
 */
package com.ixmevia.buildertoolkit.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;

public final class RuffledFurState {
    private static final float DEFAULT_FLY_SPEED = 0.05F;
    private static final Map<UUID, State> PLAYER_STATES = new HashMap<>();

    private RuffledFurState() {
    }

    public static boolean isEnabled(class_3222 player) {
        return state(player).enabled;
    }

    public static int speedLevel(class_3222 player) {
        return state(player).speedLevel;
    }

    public static boolean toggle(class_3222 player) {
        State state = state(player);
        state.enabled = !state.enabled;
        apply(player);
        return state.enabled;
    }

    public static void setSpeed(class_3222 player, int speedLevel) {
        state(player).speedLevel = clampSpeedLevel(speedLevel);
        apply(player);
    }

    public static void apply(class_3222 player) {
        player.method_31549().method_7248(isEnabled(player) ? flySpeedFor(speedLevel(player)) : DEFAULT_FLY_SPEED);
        player.method_7355();
    }

    public static void clear(class_3222 player) {
        player.method_31549().method_7248(DEFAULT_FLY_SPEED);
        player.method_7355();
        PLAYER_STATES.remove(player.method_5667());
    }

    private static int clampSpeedLevel(int speedLevel) {
        // Values at or below 1 give 1, exactly 2 gives 2, and anything above gives 3, so 0 gives 1
        // and 7 gives 3.
        if (speedLevel <= 1) {
            return 1;
        }
        if (speedLevel == 2) {
            return 2;
        }
        return 3;
    }

    private static float flySpeedFor(int speedLevel) {
        // Level 1 is twice DEFAULT_FLY_SPEED at 0.10, then 0.18 and 0.32; clamping here maps any
        // level onto those three.
        return switch (clampSpeedLevel(speedLevel)) {
            case 1 -> 0.10F;
            case 2 -> 0.18F;
            default -> 0.32F;
        };
    }

    private static State state(class_3222 player) {
        return PLAYER_STATES.computeIfAbsent(player.method_5667(), uuid -> new State());
    }

    private static final class State {
        private boolean enabled;
        private int speedLevel = 1;
    }
}
