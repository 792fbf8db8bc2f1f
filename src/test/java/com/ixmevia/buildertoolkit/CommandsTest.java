/*
 * Drives the toolkit's chat commands through the shared test game and checks two things: the exact
 * text the player is shown, and the server state each command leaves. Every test starts from
 * TestGame.reset, so the player is at permission level 2 in survival, with every toggle cleared,
 * an empty hotbar with slot 0 selected and no recorded sent packets. chat returns only the
 * messages added during that call, so assertions compare whole message lists. A few tests call the
 * server state classes directly to check rounding and clamping without going through the command.
 */
package com.ixmevia.buildertoolkit;

import static com.ixmevia.buildertoolkit.TestGame.GAME;
import static com.ixmevia.buildertoolkit.TestGame.PLAYER;
import static com.ixmevia.buildertoolkit.TestGame.chat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixmevia.buildertoolkit.server.ExtendedTailState;
import com.ixmevia.buildertoolkit.server.RuffledFurState;
import com.ixmevia.buildertoolkit.server.StillPawsState;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2735;
import net.minecraft.class_3244;
import net.minecraft.class_5134;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest {
    /**
     * The trailing space lets a subcommand be appended directly, as in TOOLKIT + "still_paws
     * toggle".
     */
    private static final String TOOLKIT = "mousiebuildertoolkit ";

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    /**
     * Reads the player's current value of attribute field_47758. The Extended Tail tests expect
     * 4.5 while the feature is off and the chosen distance while it is on.
     */
    private static double reach() {
        return PLAYER.method_5996(class_5134.field_47758).value();
    }

    @Test
    void onlyOperatorsCanRunTheToolkit() {
        // At level 0 the player gets the unknown-command reply, not a permission message, and the
        // toggle must not have run.
        PLAYER.setPermissionLevel(0);
        assertEquals(List.of("Unknown or incomplete command: " + TOOLKIT + "still_paws toggle"), chat(TOOLKIT + "still_paws toggle"));
        assertFalse(StillPawsState.isEnabled(PLAYER));
    }

    @Test
    void aSourceWithoutAPlayerFails() {
        // The source is built with null and level 4. A result of 0 from execute is what marks
        // moon_sight toggle as failing when no player is present.
        assertEquals(0, GAME.commands.execute(new class_2168(null, 4), TOOLKIT + "moon_sight toggle"));
    }

    @Test
    void stillPawsToggles() {
        assertEquals(List.of("Still Paws on: blocks you break or place won't update their neighbours"), chat(TOOLKIT + "still_paws toggle"));
        assertTrue(StillPawsState.isEnabled(PLAYER));
        assertEquals(List.of("Still Paws off"), chat(TOOLKIT + "still_paws toggle"));
        assertFalse(StillPawsState.isEnabled(PLAYER));
    }

    @Test
    void cheeseLogicTurnsStillPawsOnButNotOff() {
        // Turning Cheese Logic on also turns Still Paws on, and the two messages arrive in that
        // order.
        assertEquals(List.of("Cheese Logic on: blocks go wherever you place them", "Still Paws on: blocks you break or place won't update their neighbours"),
                chat(TOOLKIT + "cheese_logic toggle"));
        assertEquals(List.of("Cheese Logic off"), chat(TOOLKIT + "cheese_logic toggle"));
        // Turning Cheese Logic off leaves Still Paws on, so each must be switched off on its own.
        assertTrue(StillPawsState.isEnabled(PLAYER));
    }

    @Test
    void extendedTailSetsTheReachPastTheGamesCapWhileOn() {
        // Setting a distance while the feature is off only stores it. Reach stays at 4.5 until the
        // toggle turns it on.
        assertEquals(List.of("Extended Tail reach set to 200 blocks"), chat(TOOLKIT + "extended_tail distance 200"));
        assertEquals(4.5, reach());
        assertEquals(List.of("Extended Tail on: reach 200 blocks"), chat(TOOLKIT + "extended_tail toggle"));
        assertEquals(200.0, reach());
        // A new distance set while the feature is on applies at once, without another toggle.
        chat(TOOLKIT + "extended_tail distance 100");
        assertEquals(100.0, reach());
        assertEquals(List.of("Extended Tail off"), chat(TOOLKIT + "extended_tail toggle"));
        assertEquals(4.5, reach());
    }

    @Test
    void distancesRoundUpToTheNextStep() {
        // Each pair is an input followed by its expected result. Inputs round up to the next
        // multiple of 50, 0 rises to the lowest step of 50, and anything past 200 is capped. So
        // 120 gives 150, 51 gives 100, and 999 gives 200.
        int[][] cases = {{0, 50}, {50, 50}, {51, 100}, {120, 150}, {151, 200}, {999, 200}};
        for (int[] distance : cases) {
            assertEquals(distance[1], ExtendedTailState.clampDistance(distance[0]));
        }
    }

    @Test
    void ruffledFurSetsFlySpeedAndKeepsItAcrossAGameModeChange() {
        assertEquals(List.of("Ruffled Fur on: fly speed 1"), chat(TOOLKIT + "ruffled_fur toggle"));
        // Floats are compared exactly: level 1 gives 0.10, level 2 gives 0.18, level 3 gives 0.32,
        // and turning the feature off gives 0.05.
        assertEquals(0.10F, PLAYER.method_31549().flySpeed());
        chat(TOOLKIT + "ruffled_fur speed 2");
        assertEquals(0.18F, PLAYER.method_31549().flySpeed());
        chat(TOOLKIT + "ruffled_fur speed 3");
        // After the game-mode change the fly speed must still be 0.32. The last packet sent to the
        // player must also be an Abilities packet carrying 0.32.
        chat("gamemode creative");
        assertEquals(0.32F, PLAYER.method_31549().flySpeed());
        assertEquals(new class_3244.Abilities(0.32F), PLAYER.field_13987.sent.get(PLAYER.field_13987.sent.size() - 1));
        assertEquals(List.of("Ruffled Fur off"), chat(TOOLKIT + "ruffled_fur toggle"));
        assertEquals(0.05F, PLAYER.method_31549().flySpeed());
    }

    @Test
    void speedLevelsClampToOneToThree() {
        // Calls the server state directly: 0 is raised to 1 and 7 is lowered to 3.
        RuffledFurState.setSpeed(PLAYER, 0);
        assertEquals(1, RuffledFurState.speedLevel(PLAYER));
        RuffledFurState.setSpeed(PLAYER, 7);
        assertEquals(3, RuffledFurState.speedLevel(PLAYER));
    }

    @Test
    void moonSightGivesEndlessNightVisionWithHiddenParticles() {
        assertEquals(List.of("Moon Sight on"), chat(TOOLKIT + "moon_sight toggle"));
        // The stored effect must equal this exact instance: duration -1, amplifier 0, and the
        // flags false, false, true.
        assertEquals(new class_1293(class_1294.field_5925, -1, 0, false, false, true), PLAYER.effects().get(class_1294.field_5925));
        assertEquals(List.of("Moon Sight off"), chat(TOOLKIT + "moon_sight toggle"));
        assertFalse(PLAYER.method_6059(class_1294.field_5925));
    }

    @Test
    void nightVisionFromAnotherSourceCountsAsOnAndIsRemoved() {
        // Night vision with duration 600 from elsewhere already counts as on. The first toggle
        // therefore reports off and removes that effect.
        PLAYER.method_6092(new class_1293(class_1294.field_5925, 600, 1, false, true, true));
        assertEquals(List.of("Moon Sight off"), chat(TOOLKIT + "moon_sight toggle"));
        assertFalse(PLAYER.method_6059(class_1294.field_5925));
    }

    @Test
    void aUtilityItemAlreadyInTheHotbarIsSelected() {
        // With the item already in slot 4, the command only selects that slot. The selection of
        // slot 4 is the only packet sent, with no slot update.
        PLAYER.method_31548().method_5447(4, new class_1799(class_1802.field_8077));
        assertEquals(List.of("Cheese Guard selected"), chat(TOOLKIT + "utility_item cheese_guard"));
        assertEquals(4, PLAYER.method_31548().method_67532());
        assertEquals(List.of(new class_2735(4)), PLAYER.field_13987.sent);
    }

    @Test
    void aMissingUtilityItemGoesToTheFirstEmptyHotbarSlot() {
        // Slot 0 is filled, so slot 1 is the first empty one. The item is written there, and a
        // slot update is sent before the selection.
        PLAYER.method_31548().method_5447(0, new class_1799(class_1802.BY_NAME.get("stone")));
        assertEquals(List.of("Glowbug selected"), chat(TOOLKIT + "utility_item glowbug"));
        assertTrue(PLAYER.method_31548().method_5438(1).method_31574(class_1802.field_30904));
        assertEquals(1, PLAYER.method_31548().method_67532());
        assertEquals(List.of(new class_3244.SlotUpdate(1, PLAYER.method_31548().method_5438(1)), new class_2735(1)).toString(), PLAYER.field_13987.sent.toString());
    }

    @Test
    void aFullHotbarGivesUpTheSelectedSlot() {
        // All nine hotbar slots are full and slot 6 is selected. The item replaces whatever is in
        // slot 6, and the selection stays on 6.
        for (int slot = 0; slot < 9; slot++) {
            PLAYER.method_31548().method_5447(slot, new class_1799(class_1802.BY_NAME.get("stone")));
        }
        PLAYER.method_31548().method_61496(6);
        assertEquals(List.of("Tweak Stick selected"), chat(TOOLKIT + "utility_item tweak_stick"));
        assertTrue(PLAYER.method_31548().method_5438(6).method_31574(class_1802.field_8688));
        assertEquals(6, PLAYER.method_31548().method_67532());
    }
}
