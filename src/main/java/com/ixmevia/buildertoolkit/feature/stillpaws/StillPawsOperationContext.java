/*
 * Holds a per-thread flag that tells block code whether updates are suppressed for the current
 * operation. begin forces the flag on, beginIfEnabled copies the player's Still Paws setting, and
 * end clears it back to false. Each begin needs a matching end on the same thread.
 */
package com.ixmevia.buildertoolkit.feature.stillpaws;

import com.ixmevia.buildertoolkit.server.StillPawsState;

import net.minecraft.class_3222;

public final class StillPawsOperationContext {
    private static final ThreadLocal<Boolean> SUPPRESS_UPDATES = ThreadLocal.withInitial(() -> false);

    private StillPawsOperationContext() {
    }

    public static boolean isSuppressingUpdates() {
        return SUPPRESS_UPDATES.get();
    }

    public static void beginIfEnabled(class_3222 player) {
        SUPPRESS_UPDATES.set(StillPawsState.isEnabled(player));
    }

    public static void begin() {
        SUPPRESS_UPDATES.set(true);
    }

    public static void end() {
        SUPPRESS_UPDATES.remove();
    }
}
