package net.minecraft;

/** Stand-in for Minecraft's client player; it shares the server player's inventory, effects and game mode. */
public class class_746 extends class_1657 {
    public final class_634 field_3944;
    private final class_3222 serverPlayer;

    public class_746(class_3222 serverPlayer, class_634 networkHandler) {
        super(serverPlayer);
        this.serverPlayer = serverPlayer;
        this.field_3944 = networkHandler;
    }

    @Override
    public class_1934 gameMode() {
        return serverPlayer.gameMode();
    }

    @Override
    public int permissionLevel() {
        return serverPlayer.permissionLevel();
    }
}
