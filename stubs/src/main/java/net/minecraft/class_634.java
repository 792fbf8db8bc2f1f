package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

/**
 * Stand-in for Minecraft's client play network handler. Chat commands run on the server as the
 * player; the command tree holds the root commands the player may use, sent again when the
 * player's permission level changes.
 */
public class class_634 {
    private final class_3222 player;
    private final class_2170 commands;
    private CommandDispatcher<class_637> commandTree;
    private int commandTreeLevel = -1;

    public class_634(class_3222 player, class_2170 commands) {
        this.player = player;
        this.commands = commands;
    }

    public void method_45730(String command) {
        commands.execute(player.getCommandSource(), command);
    }

    public CommandDispatcher<class_637> method_2886() {
        if (commandTreeLevel != player.permissionLevel()) {
            commandTreeLevel = player.permissionLevel();
            commandTree = new CommandDispatcher<>();
            class_2168 source = player.getCommandSource();
            commands.dispatcher().getRoot().getChildren().stream()
                    .filter(node -> node.canUse(source))
                    .forEach(node -> commandTree.register(LiteralArgumentBuilder.literal(node.getName())));
        }
        return commandTree;
    }
}
