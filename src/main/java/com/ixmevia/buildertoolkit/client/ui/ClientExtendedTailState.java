/*
 * Mirrors Extended Tail on the client as two static values: an on/off flag that starts false, and
 * a reach distance that starts at the server class's default. setDistance stores whatever it is
 * given, with no clamping.
 */
package com.ixmevia.buildertoolkit.client.ui;

import com.ixmevia.buildertoolkit.server.ExtendedTailState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ClientExtendedTailState {
    private static boolean enabled;
    private static int distance = ExtendedTailState.DEFAULT_DISTANCE;

    private ClientExtendedTailState() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void toggle() {
        enabled = !enabled;
    }

    public static int distance() {
        return distance;
    }

    public static void setDistance(int distance) {
        ClientExtendedTailState.distance = distance;
    }
}
