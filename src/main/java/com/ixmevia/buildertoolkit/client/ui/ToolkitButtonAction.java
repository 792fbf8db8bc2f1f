/*
 * Names each action a toolkit menu button can trigger: features, reach and speed steps, game
 * modes, and EMPTY for grid slots that hold no feature.
 */
package com.ixmevia.buildertoolkit.client.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum ToolkitButtonAction {
    STILL_PAWS,
    CHEESE_LOGIC,
    EXTENDED_TAIL,
    REACH_50,
    REACH_100,
    REACH_150,
    REACH_200,
    RUFFLED_FUR,
    SPEED_1,
    SPEED_2,
    SPEED_3,
    MOON_SIGHT,
    CHEESE_GUARD,
    GLOWBUG,
    TWEAK_STICK,
    SURVIVAL_MODE,
    CREATIVE_MODE,
    SPECTATOR_MODE,
    ADVENTURE_MODE,
    /**
     * ToolkitLayout gives this action to every grid slot that is not assigned a feature.
     */
    EMPTY
}
