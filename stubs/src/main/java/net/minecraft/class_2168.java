package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in for Minecraft's server command source: who runs a command, and at which permission level. */
public class class_2168 {
    private final class_3222 player;
    private final int level;

    public class_2168(class_3222 player, int level) {
        this.player = player;
        this.level = level;
    }

    public class_12087.Set method_75037() {
        return permission -> permission instanceof class_12087.class_12089 required && level >= required.level().level;
    }

    public class_3222 method_44023() {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }
}
