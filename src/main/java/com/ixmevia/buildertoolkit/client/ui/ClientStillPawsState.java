/*
 * Holds the client's still_paws flag in a static field that starts as false; the toolkit screen
 * flips it on clicks and reads it to choose button states.
 */
package com.ixmevia.buildertoolkit.client.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ClientStillPawsState {
    private static boolean enabled;

    private ClientStillPawsState() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void toggle() {
        enabled = !enabled;
    }
}
