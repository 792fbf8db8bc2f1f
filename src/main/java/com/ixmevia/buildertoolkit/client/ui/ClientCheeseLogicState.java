/*
 * Keeps one client-side on/off flag for Cheese Logic in a static field that starts false. Callers
 * read it with isEnabled and flip it with toggle.
 */
package com.ixmevia.buildertoolkit.client.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ClientCheeseLogicState {
    private static boolean enabled;

    private ClientCheeseLogicState() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the new state.
     */
    public static boolean toggle() {
        enabled = !enabled;
        return enabled;
    }
}
