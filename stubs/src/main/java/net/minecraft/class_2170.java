package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Locale;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/**
 * Stand-in for Minecraft's command manager: the game's own gamemode command, then every mod's
 * commands through the registration event.
 */
public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170() {
        LiteralArgumentBuilder<class_2168> gamemode = method_9247("gamemode")
                .requires(source -> source.method_75037().hasPermission(new class_12087.class_12089(class_12094.field_63198)));
        for (class_1934 mode : class_1934.values()) {
            gamemode.then(method_9247(mode.id).executes(context -> {
                class_3222 player = context.getSource().method_44023();
                if (player.field_13974.method_30118(mode)) {
                    player.method_7353(class_2561.method_43470("Set own game mode to " + mode.id), false);
                }
                return 1;
            }));
        }
        dispatcher.register(gamemode);
        // Listeners get null for the registry access and the environment, where Minecraft passes
        // real ones.
        CommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(dispatcher, null, null));
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public CommandDispatcher<class_2168> dispatcher() {
        return dispatcher;
    }

    /** Runs a command typed without its slash; an error is shown to the player, as the game does. */
    public int execute(class_2168 source, String command) {
        try {
            // The whole command is lowercased, which Minecraft does not do, so arguments lose
            // their case.
            return dispatcher.execute(command.toLowerCase(Locale.ROOT), source);
        } catch (CommandSyntaxException exception) {
            try {
                source.method_44023().method_7353(class_2561.method_43470(exception.getMessage()), false);
            } catch (CommandSyntaxException noPlayer) {
                System.err.println(exception.getMessage());
            }
            return 0;
        }
    }
}
