/*
 * Holds per-thread flags that let an operation ignore placement rules for a player with Cheese
 * Logic enabled, and records whether a rule was actually overridden. Callers must pair
 * beginIfEnabled with end, and must read wasPlacementRuleForced before calling end, because end
 * resets both flags to false.
 */
package com.ixmevia.buildertoolkit.feature.cheeselogic;

import com.ixmevia.buildertoolkit.server.CheeseLogicState;

import net.minecraft.class_3222;

public final class CheeseLogicOperationContext {
    private static final ThreadLocal<Boolean> IGNORE_PLACEMENT_RULES = ThreadLocal.withInitial(() -> false);
    private static final ThreadLocal<Boolean> PLACEMENT_RULE_WAS_FORCED = ThreadLocal.withInitial(() -> false);

    private CheeseLogicOperationContext() {
    }

    public static boolean isIgnoringPlacementRules() {
        return IGNORE_PLACEMENT_RULES.get();
    }

    /**
     * Outside an ignoring operation this records nothing, so the forced flag becomes true only
     * between beginIfEnabled and end.
     */
    public static void markPlacementRuleForced() {
        if (isIgnoringPlacementRules()) {
            PLACEMENT_RULE_WAS_FORCED.set(true);
        }
    }

    public static boolean wasPlacementRuleForced() {
        return PLACEMENT_RULE_WAS_FORCED.get();
    }

    public static void beginIfEnabled(class_3222 player) {
        IGNORE_PLACEMENT_RULES.set(CheeseLogicState.isEnabled(player));
        PLACEMENT_RULE_WAS_FORCED.set(false);
    }

    public static void end() {
        IGNORE_PLACEMENT_RULES.remove();
        PLACEMENT_RULE_WAS_FORCED.remove();
    }
}
