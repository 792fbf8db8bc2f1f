package com.ixmevia.buildertoolkit;

import com.ixmevia.buildertoolkit.client.input.ToolkitKeyBindings;
import com.ixmevia.buildertoolkit.server.CheeseLogicState;
import com.ixmevia.buildertoolkit.server.ExtendedTailState;
import com.ixmevia.buildertoolkit.server.RuffledFurState;
import com.ixmevia.buildertoolkit.server.StillPawsState;

import host.Game;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/** One stand-in game for every test in the JVM, started from fabric.mod.json as the start does. */
final class TestGame {
    static final Path FOLDER = folder();
    /**
     * Every test class shares this game and player, so reset() must undo anything a test changes.
     */
    static final Game GAME = new Game(FOLDER);
    static final class_3222 PLAYER = GAME.player;

    private TestGame() {
    }

    private static Path folder() {
        try {
            // A new temp folder for each run keeps options.txt and the saved world from carrying
            // over from earlier runs.
            return Files.createTempDirectory("ixmevia-test");
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    /** An operator in survival with nothing on, nothing held and no screen open. */
    static void reset() {
        StillPawsState.clear(PLAYER);
        CheeseLogicState.clear(PLAYER);
        ExtendedTailState.clear(PLAYER);
        RuffledFurState.clear(PLAYER);
        // Level 2 is accepted by the operator-only commands. Tests lower it to 0 to check refusal.
        PLAYER.setPermissionLevel(2);
        PLAYER.field_13974.method_30118(class_1934.field_9215);
        PLAYER.effects().clear();
        for (int slot = 0; slot < 9; slot++) {
            PLAYER.method_31548().method_5447(slot, class_1799.EMPTY);
        }
        PLAYER.method_31548().method_61496(0);
        // Sent packets are cleared after the hotbar changes so that nothing from the reset itself
        // reaches a test's assertions.
        PLAYER.field_13987.sent.clear();
        GAME.client.method_1507(null);
        ToolkitKeyBindings.openToolkitKey().method_1422(ToolkitKeyBindings.openToolkitKey().method_1429());
    }

    /** Sends a chat command as the client player and returns what the player was shown. */
    static List<String> chat(String command) {
        int before = PLAYER.messages.size();
        GAME.client.field_1724.field_3944.method_45730(command);
        // Returns only the messages added by this command.
        return PLAYER.messages.subList(before, PLAYER.messages.size()).stream().map(class_2561::getString).toList();
    }

    static void xdotool(String... arguments) throws Exception {
        String[] command = new String[arguments.length + 1];
        command[0] = "xdotool";
        System.arraycopy(arguments, 0, command, 1, arguments.length);
        // A nonzero exit fails the test rather than letting it wait on input that never arrived.
        if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0) {
            throw new IllegalStateException("xdotool failed");
        }
    }

    /** Ticks the game until GLFW has seen the key change, or gives up after five seconds. */
    static void tickUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 250 tries of 20 ms each make the five seconds. A timeout returns silently, so callers
        // must assert the state afterwards.
        for (int tries = 0; tries < 250 && !done.getAsBoolean(); tries++) {
            GAME.tick();
            Thread.sleep(20);
        }
    }
}
