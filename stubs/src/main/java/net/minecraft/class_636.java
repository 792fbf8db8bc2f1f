package net.minecraft;

/** Stand-in for Minecraft's client interaction manager: the player's current game mode. */
public class class_636 {
    private final class_3222 player;

    public class_636(class_3222 player) {
        this.player = player;
    }

    public class_1934 method_2920() {
        return player.gameMode();
    }
}
