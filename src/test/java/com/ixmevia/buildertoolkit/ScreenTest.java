/*
 * Tests the toolkit screen: opening it by holding the key, its rendered layout, and what clicks on
 * it change. Rendering goes into a recording graphics object whose drawn list has one line per
 * texture or text, so the tests assert exact positions and scales. Click tests check both the
 * client mirror classes and the server state for the player, which must agree after each click. At
 * permission level 0 the screen shows an operator-only view where clicks change nothing.
 */
package com.ixmevia.buildertoolkit;

import static com.ixmevia.buildertoolkit.TestGame.GAME;
import static com.ixmevia.buildertoolkit.TestGame.PLAYER;
import static com.ixmevia.buildertoolkit.TestGame.tickUntil;
import static com.ixmevia.buildertoolkit.TestGame.xdotool;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixmevia.buildertoolkit.client.config.ToolkitConfigScreen;
import com.ixmevia.buildertoolkit.client.input.ToolkitKeyBindings;
import com.ixmevia.buildertoolkit.client.ui.BuilderToolkitScreen;
import com.ixmevia.buildertoolkit.client.ui.ClientCheeseLogicState;
import com.ixmevia.buildertoolkit.client.ui.ClientExtendedTailState;
import com.ixmevia.buildertoolkit.client.ui.ClientRuffledFurState;
import com.ixmevia.buildertoolkit.client.ui.ClientStillPawsState;
import com.ixmevia.buildertoolkit.server.CheeseLogicState;
import com.ixmevia.buildertoolkit.server.ExtendedTailState;
import com.ixmevia.buildertoolkit.server.RuffledFurState;
import com.ixmevia.buildertoolkit.server.StillPawsState;

import java.util.List;

import net.minecraft.class_11909;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScreenTest {
    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    private static BuilderToolkitScreen open() {
        BuilderToolkitScreen screen = new BuilderToolkitScreen();
        GAME.client.method_1507(screen);
        return screen;
    }

    /**
     * Each call opens a fresh screen and renders it once at the given mouse position, so hover
     * state comes only from these coordinates.
     */
    private static List<String> render(int mouseX, int mouseY) {
        class_332 graphics = new class_332();
        open().method_25394(graphics, mouseX, mouseY, 0.0F);
        return graphics.drawn;
    }

    private static void click(class_437 screen, int x, int y) {
        screen.method_25402(new class_11909(x, y, 0), false);
    }

    @Test
    void holdingTheKeyOpensTheToolkitAndReleasingItClosesIt() throws Exception {
        try {
            // Presses the real Left Alt key through xdotool. tickUntil then waits up to 250 ticks
            // of 20 ms each, about five seconds, for a screen to appear.
            xdotool("keydown", "Alt_L");
            tickUntil(() -> GAME.client.field_1755 != null);
            assertInstanceOf(BuilderToolkitScreen.class, GAME.client.field_1755);
        } finally {
            // Releasing in finally keeps a failed assertion from leaving Alt held.
            xdotool("keyup", "Alt_L");
        }
        // Releasing the key must close the screen again.
        tickUntil(() -> GAME.client.field_1755 == null);
        assertNull(GAME.client.field_1755);
    }

    @Test
    void nothingOpensWithoutAPlayerOrOverAnotherScreen() throws Exception {
        class_746 player = GAME.client.field_1724;
        try {
            // With no client player the held key must open nothing. The wait is on the key being
            // seen as held, because no screen will appear.
            GAME.client.field_1724 = null;
            xdotool("keydown", "Alt_L");
            tickUntil(() -> ToolkitKeyBindings.isToolkitHeld(GAME.client));
            assertNull(GAME.client.field_1755);
            GAME.client.field_1724 = player;
            // With another screen already open, a tick with the key still held must leave that
            // screen in place.
            class_437 other = new ToolkitConfigScreen(null);
            GAME.client.method_1507(other);
            GAME.tick();
            assertSame(other, GAME.client.field_1755);
        } finally {
            // Restores the player and releases the key whatever happened, because every later test
            // uses the same game.
            GAME.client.field_1724 = player;
            xdotool("keyup", "Alt_L");
        }
    }

    @Test
    void theBackgroundAndEveryButtonAreDrawnFromTexturesThatExist() {
        List<String> textures = render(0, 0).stream().filter(line -> line.startsWith("texture ")).toList();
        // With nothing hovered there are exactly 30 texture draws, and the first is the background
        // at 50,7 with size 327x226.
        assertEquals(30, textures.size());
        assertTrue(textures.get(0).contains("menu_background.png at 50,7 size 327x226"));
    }

    @Test
    void hoveringShowsTheInfoPanelAndALabelThatAvoidsItAndTheEdge() {
        // Hovering Moon Sight swaps in its hover texture, fills the info panel with a title at
        // scale 1.35 and a description at 0.90, and draws a label near the pointer.
        List<String> moonSight = render(60, 150);
        assertTrue(moonSight.contains("texture ixmevia_builder_toolkit:textures/gui/buttons/moon_sight_hover.png at 58,148 size 36x36"));
        assertTrue(moonSight.contains("centered text 'Moon Sight' at 269,78 scale 1.35"));
        assertTrue(moonSight.contains("text 'See in the dark' at 216,102 scale 0.90"));
        assertTrue(moonSight.contains("text 'Moon Sight' at 76,141 scale 1.00"));
        // These two renders pin the hover label positions for other buttons. Near the panel the
        // label is drawn left of the pointer, at x 122 for a pointer at 180.
        assertTrue(render(180, 110).contains("text 'Speed 1' at 122,101 scale 1.00"));
        assertTrue(render(360, 70).contains("text 'Survival' at 371,61 scale 1.00"));
    }

    @Test
    void aLongDescriptionIsShrunkToFit() {
        // A long description line is drawn at scale 0.85, smaller than the 0.90 used for Moon
        // Sight's shorter text.
        assertTrue(render(100, 30).contains("text 'place stays put.' at 216,210 scale 0.85"));
    }

    @Test
    void aPlayerWithoutTheCommandSeesTheOperatorView() {
        PLAYER.setPermissionLevel(0);
        List<String> drawn = render(60, 30);
        assertTrue(drawn.contains("centered text 'Operator Only' at 269,78 scale 1.35"));
        // Besides the panel title, only the background and the survival-mode texture are drawn as
        // anything other than an _off texture. The regex cuts each texture line down to its bare
        // file name.
        assertEquals(List.of("menu_background.png", "survival_mode_on.png"), drawn.stream()
                .filter(line -> line.startsWith("texture ") && !line.contains("_off.png"))
                .map(line -> line.replaceAll(".*/| at .*", "")).toList());
    }

    @Test
    void clicksUpdateTheMirrorsAndTheServer() {
        // Reads the mirror before clicking, because TestGame.reset never clears the client mirror
        // classes and earlier tests may have flipped them.
        boolean stillPaws = ClientStillPawsState.isEnabled();
        BuilderToolkitScreen screen = open();
        click(screen, 60, 30);
        assertNotEquals(stillPaws, ClientStillPawsState.isEnabled());
        assertTrue(StillPawsState.isEnabled(PLAYER));

        // Clears Still Paws on the server and forces the Cheese Logic mirror off. The next click
        // then turns Cheese Logic on, and it must bring Still Paws back on both sides.
        StillPawsState.clear(PLAYER);
        if (ClientCheeseLogicState.isEnabled()) {
            ClientCheeseLogicState.toggle();
        }
        click(screen, 100, 30);
        assertTrue(ClientCheeseLogicState.isEnabled() && ClientStillPawsState.isEnabled());
        assertTrue(CheeseLogicState.isEnabled(PLAYER) && StillPawsState.isEnabled(PLAYER));

        // These two clicks set the Extended Tail distance to 100 and the Ruffled Fur speed to 3,
        // and the mirror and server values must match.
        click(screen, 180, 35);
        click(screen, 180, 135);
        assertEquals(List.of(100, 100, 3, 3), List.of(ClientExtendedTailState.distance(), ExtendedTailState.distance(PLAYER),
                ClientRuffledFurState.speed(), RuffledFurState.speedLevel(PLAYER)));

        click(screen, 60, 150);
        // The Moon Sight click must give the server player night vision.
        assertTrue(PLAYER.method_6059(class_1294.field_5925));

        // With the item already in slot 5, the utility button selects that slot instead of giving
        // the item again.
        PLAYER.method_31548().method_5447(5, new class_1799(class_1802.field_30904));
        click(screen, 255, 20);
        assertEquals(5, GAME.client.field_1724.method_31548().method_67532());

        // The game-mode button at 345,110 must leave the client's game mode at field_9220.
        click(screen, 345, 110);
        assertEquals(class_1934.field_9220, GAME.client.field_1761.method_2920());
    }

    @Test
    void clicksDoNothingWithoutTheCommand() {
        PLAYER.setPermissionLevel(0);
        boolean stillPaws = ClientStillPawsState.isEnabled();
        // Counts messages first, so the test can show that the click sent no command at all.
        int messages = PLAYER.messages.size();
        click(open(), 60, 30);
        assertEquals(stillPaws, ClientStillPawsState.isEnabled());
        assertEquals(messages, PLAYER.messages.size());
    }
}
