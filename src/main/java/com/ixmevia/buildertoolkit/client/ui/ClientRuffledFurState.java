/*
 * Mirrors Ruffled Fur on the client as a static flag that starts false and a speed level that
 * starts at 1. setSpeed stores its argument as it is, without limiting it to a range.
 */
package com.ixmevia.buildertoolkit.client.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ClientRuffledFurState {
    private static boolean enabled;
    private static int speed = 1;

    private ClientRuffledFurState() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void toggle() {
        enabled = !enabled;
    }

    public static int speed() {
        return speed;
    }

    public static void setSpeed(int speed) {
        ClientRuffledFurState.speed = speed;
    }
}
