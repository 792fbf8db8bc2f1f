/*
 * Exercises the open-toolkit key binding's config screen through its rendered text, mouse clicks
 * and key presses, and checks what gets written to options.txt in the test game's folder. Screens
 * come from the first Mod Menu entrypoint's factory, so the tests use the same path Mod Menu
 * takes. keyButtonText finds the key button's label by its drawn position, so moving that button
 * breaks every lookup. The last test moves the real pointer with xdotool and ticks until a screen
 * opens.
 */
package com.ixmevia.buildertoolkit;

import static com.ixmevia.buildertoolkit.TestGame.GAME;
import static com.ixmevia.buildertoolkit.TestGame.tickUntil;
import static com.ixmevia.buildertoolkit.TestGame.xdotool;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixmevia.buildertoolkit.client.input.ToolkitKeyBindings;
import com.ixmevia.buildertoolkit.client.ui.BuilderToolkitScreen;

import host.Game;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_304;
import net.minecraft.class_315;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWNativeX11;

class ConfigScreenTest {
    private static final Path OPTIONS = TestGame.FOLDER.resolve("options.txt");
    /**
     * Fetched once, so every test sees this binding as TestGame.reset leaves it before each test.
     */
    private static final class_304 KEY = ToolkitKeyBindings.openToolkitKey();

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    private static class_437 openOver(class_437 parent) {
        class_437 screen = Game.modMenuEntrypoints().get(0).getModConfigScreenFactory().create(parent);
        GAME.client.method_1507(screen);
        return screen;
    }

    private static void click(class_437 screen, int x, int y, int button) {
        screen.method_25402(new class_11909(x, y, button), false);
    }

    /**
     * Renders with the mouse at 0,0 and returns the first drawn line placed at 213,114, where the
     * key button's label sits. orElseThrow fails the test if that label is missing.
     */
    private static String keyButtonText(class_437 screen) {
        class_332 graphics = new class_332();
        screen.method_25394(graphics, 0, 0, 0.0F);
        return graphics.drawn.stream().filter(line -> line.contains("at 213,114")).findFirst().orElseThrow();
    }

    @Test
    void rebindingToAKeyThenAMouseButtonIsSavedAtOnce() throws Exception {
        class_437 screen = openOver(null);
        assertEquals("centered text 'Key: Left Alt' at 213,114 scale 1.00", keyButtonText(screen));
        // Clicking at 213,118 hits the key button and puts it into listening mode, which shows the
        // prompt text.
        click(screen, 213, 118, 0);
        assertEquals("centered text 'Press a key or mouse button...' at 213,114 scale 1.00", keyButtonText(screen));
        screen.method_25404(new class_11908(GLFW.GLFW_KEY_B, 0, 0));
        assertEquals("centered text 'Key: B' at 213,114 scale 1.00", keyButtonText(screen));
        // The new binding is written to options.txt straight away, while the screen is still open.
        assertTrue(Files.readAllLines(OPTIONS).contains("key_key.ixmevia_builder_toolkit.open_toolkit:key.keyboard.b"));
        click(screen, 213, 118, 0);
        // While the button is listening, a middle click anywhere binds it, even outside the
        // button. It shows as Mouse Button 3 and is saved as key.mouse.3.
        click(screen, 10, 10, GLFW.GLFW_MOUSE_BUTTON_MIDDLE);
        assertEquals("centered text 'Key: Mouse Button 3' at 213,114 scale 1.00", keyButtonText(screen));
        assertTrue(Files.readAllLines(OPTIONS).contains("key_key.ixmevia_builder_toolkit.open_toolkit:key.mouse.3"));
    }

    @Test
    void resetPutsLeftAltBack() throws Exception {
        class_437 screen = openOver(null);
        click(screen, 213, 118, 0);
        // Escape is bound like any other key instead of cancelling the listen.
        screen.method_25404(new class_11908(GLFW.GLFW_KEY_ESCAPE, 0, 0));
        assertEquals("key.keyboard.escape", KEY.method_1428());
        // The button at 133,162 restores Left Alt and saves it to the file.
        click(screen, 133, 162, 0);
        assertEquals("key.keyboard.left.alt", KEY.method_1428());
        assertTrue(Files.readAllLines(OPTIONS).contains("key_key.ixmevia_builder_toolkit.open_toolkit:key.keyboard.left.alt"));
    }

    @Test
    void doneReturnsToTheScreenThatOpenedIt() {
        class_437 parent = new BuilderToolkitScreen();
        // The button at 293,162 returns to the parent screen that was passed to the factory.
        click(openOver(parent), 293, 162, 0);
        assertSame(parent, GAME.client.field_1755);
    }

    @Test
    void theSavedBindingIsLoadedOnTheNextStart() {
        class_437 screen = openOver(null);
        click(screen, 213, 118, 0);
        screen.method_25404(new class_11908(GLFW.GLFW_KEY_G, 0, 0));
        // Rebinds the key from its method_1429 value, so the G checked next can only come from
        // reloading options.txt.
        KEY.method_1422(KEY.method_1429());
        new class_315(OPTIONS).load();
        assertEquals("key.keyboard.g", KEY.method_1428());
    }

    @Test
    void theNewBindingOpensTheToolkit() throws Exception {
        class_437 screen = openOver(null);
        click(screen, 213, 118, 0);
        click(screen, 10, 10, GLFW.GLFW_MOUSE_BUTTON_MIDDLE);
        GAME.client.method_1507(null);
        // Moves the real X pointer into the game window at 10,10 so the middle press lands inside
        // it.
        xdotool("mousemove", "--window", String.valueOf(GLFWNativeX11.glfwGetX11Window(GAME.client.method_22683().method_4490())), "10", "10");
        try {
            xdotool("mousedown", "2");
            tickUntil(() -> GAME.client.field_1755 != null);
            assertInstanceOf(BuilderToolkitScreen.class, GAME.client.field_1755);
        } finally {
            // Released in finally so a failed assertion cannot leave the button held for later
            // tests.
            xdotool("mouseup", "2");
        }
    }
}
