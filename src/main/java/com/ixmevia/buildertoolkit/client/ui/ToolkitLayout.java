/*
 * Holds the fixed geometry of the toolkit menu: panel sizes, plus a builder that returns every
 * button definition in a set order. buttons() first places Still Paws in the top-left grid cell.
 * It then fills the rest of a 3-column by 5-row grid, giving four features to fixed slot numbers
 * and EMPTY to the others. Last, it adds the reach, speed, top-row tool and game-mode buttons at
 * hand-picked coordinates. Each call builds a fresh list of 29 definitions, so callers may change
 * it without affecting later calls.
 */
package com.ixmevia.buildertoolkit.client.ui;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ToolkitLayout {
    /**
     * The game-mode column ends exactly at this right edge: 291 + 36 = 327.
     */
    public static final int MENU_WIDTH = 327;
    public static final int MENU_HEIGHT = 226;
    /**
     * The info panel spans x from 158 to 280 and y from 61 to 223.
     */
    public static final int INFO_X = 158;
    public static final int INFO_Y = 61;
    public static final int INFO_WIDTH = 122;
    public static final int INFO_HEIGHT = 162;
    /**
     * Side length of the square buttons; with the grid pitch of 41 this leaves a 5-unit gap
     * between cells.
     */
    public static final int BUTTON_SIZE = 36;

    private ToolkitLayout() {
    }

    public static List<ToolkitButtonDefinition> buttons() {
        List<ToolkitButtonDefinition> buttons = new ArrayList<>();
        // Still Paws takes the first grid cell (8, 18) outside the loop, and the loop skips that
        // cell so it is not filled twice.
        buttons.add(new ToolkitButtonDefinition("still_paws", ToolkitButtonAction.STILL_PAWS,
                8, 18, BUTTON_SIZE, BUTTON_SIZE,
                "ixmevia_builder_toolkit.button.still_paws.name",
                "ixmevia_builder_toolkit.button.still_paws.description"));

        // Slot numbers start at 2 because Still Paws counts as slot 1; they run from 2 to 15
        // across the 14 remaining cells, row by row.
        int slotIndex = 2;
        // Rows sit at y = 18, 59, 100, 141, 182 and columns at x = 8, 49, 90, giving five rows of
        // three cells 41 apart.
        for (int y = 18; y <= 182; y += 41) {
            for (int x = 8; x <= 90; x += 41) {
                if (x == 8 && y == 18) {
                    continue;
                }
                // Traced through the loop, slot 2 lands at (49, 18), 3 at (90, 18), 9 at (90, 100)
                // and 10 at (8, 141); changing the loop bounds or order moves each feature to a
                // different cell.
                if (slotIndex == 2) {
                    buttons.add(new ToolkitButtonDefinition("cheese_logic", ToolkitButtonAction.CHEESE_LOGIC,
                            x, y, BUTTON_SIZE, BUTTON_SIZE,
                            "ixmevia_builder_toolkit.button.cheese_logic.name",
                            "ixmevia_builder_toolkit.button.cheese_logic.description"));
                } else if (slotIndex == 3) {
                    buttons.add(new ToolkitButtonDefinition("extend_tail", ToolkitButtonAction.EXTENDED_TAIL,
                            x, y, BUTTON_SIZE, BUTTON_SIZE,
                            "ixmevia_builder_toolkit.button.extended_tail.name",
                            "ixmevia_builder_toolkit.button.extended_tail.description"));
                } else if (slotIndex == 9) {
                    buttons.add(new ToolkitButtonDefinition("ruffled_fur", ToolkitButtonAction.RUFFLED_FUR,
                            x, y, BUTTON_SIZE, BUTTON_SIZE,
                            "ixmevia_builder_toolkit.button.ruffled_fur.name",
                            "ixmevia_builder_toolkit.button.ruffled_fur.description"));
                } else if (slotIndex == 10) {
                    buttons.add(new ToolkitButtonDefinition("moon_sight", ToolkitButtonAction.MOON_SIGHT,
                            x, y, BUTTON_SIZE, BUTTON_SIZE,
                            "ixmevia_builder_toolkit.button.moon_sight.name",
                            "ixmevia_builder_toolkit.button.moon_sight.description"));
                } else {
                    // Unassigned slots 4 to 8 and 11 to 15 get zero-padded textures slot_04 to
                    // slot_08 and slot_11 to slot_15. They share the empty name and description
                    // keys.
                    buttons.add(new ToolkitButtonDefinition("slot_%02d".formatted(slotIndex), ToolkitButtonAction.EMPTY,
                            x, y, BUTTON_SIZE, BUTTON_SIZE,
                            "ixmevia_builder_toolkit.button.empty.name",
                            "ixmevia_builder_toolkit.button.empty.description"));
                }
                // Incremented only for cells that are filled, so the skipped Still Paws cell does
                // not use up a slot number.
                slotIndex++;
            }
        }

        // Reach steps are 15 by 9 buttons stacked at x 128, 10 apart, which leaves a 1-unit gap.
        buttons.add(new ToolkitButtonDefinition("reach_50", ToolkitButtonAction.REACH_50, 128, 17, 15, 9,
                "ixmevia_builder_toolkit.button.reach_50.name",
                "ixmevia_builder_toolkit.button.reach_50.description"));
        buttons.add(new ToolkitButtonDefinition("reach_100", ToolkitButtonAction.REACH_100, 128, 27, 15, 9,
                "ixmevia_builder_toolkit.button.reach_100.name",
                "ixmevia_builder_toolkit.button.reach_100.description"));
        buttons.add(new ToolkitButtonDefinition("reach_150", ToolkitButtonAction.REACH_150, 128, 37, 15, 9,
                "ixmevia_builder_toolkit.button.reach_150.name",
                "ixmevia_builder_toolkit.button.reach_150.description"));
        buttons.add(new ToolkitButtonDefinition("reach_200", ToolkitButtonAction.REACH_200, 128, 47, 15, 9,
                "ixmevia_builder_toolkit.button.reach_200.name",
                "ixmevia_builder_toolkit.button.reach_200.description"));

        // Speed steps are 25 by 13, stacked 14 apart at x 127.
        buttons.add(new ToolkitButtonDefinition("speed_1", ToolkitButtonAction.SPEED_1, 127, 98, 25, 13,
                "ixmevia_builder_toolkit.button.speed_1.name",
                "ixmevia_builder_toolkit.button.speed_1.description"));
        buttons.add(new ToolkitButtonDefinition("speed_2", ToolkitButtonAction.SPEED_2, 127, 112, 25, 13,
                "ixmevia_builder_toolkit.button.speed_2.name",
                "ixmevia_builder_toolkit.button.speed_2.description"));
        buttons.add(new ToolkitButtonDefinition("speed_3", ToolkitButtonAction.SPEED_3, 127, 126, 25, 13,
                "ixmevia_builder_toolkit.button.speed_3.name",
                "ixmevia_builder_toolkit.button.speed_3.description"));

        // Top-row tools sit at y 10, spaced 46 apart: 36 wide plus a 10 gap.
        buttons.add(new ToolkitButtonDefinition("cheese_guard", ToolkitButtonAction.CHEESE_GUARD, 155, 10, BUTTON_SIZE, BUTTON_SIZE,
                "ixmevia_builder_toolkit.button.cheese_guard.name",
                "ixmevia_builder_toolkit.button.cheese_guard.description"));
        buttons.add(new ToolkitButtonDefinition("glowbug", ToolkitButtonAction.GLOWBUG, 201, 10, BUTTON_SIZE, BUTTON_SIZE,
                "ixmevia_builder_toolkit.button.glowbug.name",
                "ixmevia_builder_toolkit.button.glowbug.description"));
        buttons.add(new ToolkitButtonDefinition("tweak_stick", ToolkitButtonAction.TWEAK_STICK, 247, 10, BUTTON_SIZE, BUTTON_SIZE,
                "ixmevia_builder_toolkit.button.tweak_stick.name",
                "ixmevia_builder_toolkit.button.tweak_stick.description"));

        // Game-mode column at x 291. Creative is 42 tall instead of 36, and adventure ends at 188
        // + 36 = 224, inside the menu height of 226.
        buttons.add(new ToolkitButtonDefinition("survival_mode", ToolkitButtonAction.SURVIVAL_MODE, 291, 59, BUTTON_SIZE, BUTTON_SIZE,
                "ixmevia_builder_toolkit.button.survival_mode.name",
                "ixmevia_builder_toolkit.button.survival_mode.description"));
        buttons.add(new ToolkitButtonDefinition("creative_mode", ToolkitButtonAction.CREATIVE_MODE, 291, 97, BUTTON_SIZE, 42,
                "ixmevia_builder_toolkit.button.creative_mode.name",
                "ixmevia_builder_toolkit.button.creative_mode.description"));
        buttons.add(new ToolkitButtonDefinition("spectator_mode", ToolkitButtonAction.SPECTATOR_MODE, 291, 145, BUTTON_SIZE, BUTTON_SIZE,
                "ixmevia_builder_toolkit.button.spectator_mode.name",
                "ixmevia_builder_toolkit.button.spectator_mode.description"));
        buttons.add(new ToolkitButtonDefinition("adventure_mode", ToolkitButtonAction.ADVENTURE_MODE, 291, 188, BUTTON_SIZE, BUTTON_SIZE,
                "ixmevia_builder_toolkit.button.adventure_mode.name",
                "ixmevia_builder_toolkit.button.adventure_mode.description"));
        return buttons;
    }
}
