package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Locale;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_332;
import net.minecraft.class_3225;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_5134;

/**
 * The start: a short example that does the host's part. It starts the mods from fabric.mod.json,
 * joins the player to a small world in the folder given (run by default) and reads lines from
 * standard input, printing what each did.
 */
public final class Start {
    private static final String HELP = """
            /COMMAND             run a chat command as the player
            op | deop            set the player's permission level to 2 or 0
            tick [N]             run N client and world ticks
            render X Y           draw the open screen with the mouse at X,Y
            click X Y [BUTTON]   click the open screen
            key CODE             press a GLFW key code on the open screen
            modmenu              open the Mod Menu config screen over the open screen
            set X Y Z BLOCK      set a block (%s)
            hold ITEM            put an item in the selected hotbar slot (%s)
            use X Y Z FACE       use the held item on a block face (down, up, north, south, west, east)
            break X Y Z          break a block as the player
            look X Y Z           show a block
            player               show the player
            save                 save the world's data into its folder
            quit""".formatted(String.join(", ", class_2246.BY_NAME.keySet()), String.join(", ", class_1802.BY_NAME.keySet()));

    private Start() {
    }

    public static void main(String[] args) throws IOException {
        Path folder = Path.of(args.length > 0 ? args[0] : "run");
        Game game = new Game(folder);
        System.out.println("The player has joined the world in " + folder.toAbsolutePath() + ". Type help for the lines this example takes.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int messagesShown = 0;
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            try {
                if (!line.isBlank()) {
                    run(game, line.trim());
                }
            } catch (RuntimeException failure) {
                // Each RuntimeException from a line, such as a bad number, a missing word, an
                // unknown face name or an unchecked CommandSyntaxException, is printed and the
                // loop goes on; an IOException from save ends main.
                System.out.println("Error: " + failure);
            }
            // The count lives across lines, so each player message is printed once, after the line
            // that caused it.
            for (; messagesShown < game.player.messages.size(); messagesShown++) {
                System.out.println("The player is shown: " + game.player.messages.get(messagesShown));
            }
        }
        System.exit(0);
    }

    private static void run(Game game, String line) throws IOException {
        String[] words = line.split(" +");
        class_3225 interactions = game.player.field_13974;
        class_437 screen = game.client.field_1755;
        // The size is taken before the line runs, so only sounds played by this line are printed
        // at the end; the early returns skip that print.
        int sounds = game.world.sounds.size();
        if (screen == null && words[0].matches("render|click|key")) {
            System.out.println("No screen is open: hold the toolkit key and tick");
            return;
        }
        switch (words[0].toLowerCase(Locale.ROOT)) {
            case "help" -> System.out.println(HELP);
            case "op", "deop" -> {
                game.player.setPermissionLevel(words[0].equals("op") ? 2 : 0);
                System.out.println("The player's permission level is " + game.player.permissionLevel());
            }
            case "tick" -> {
                int count = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < count; i++) {
                    game.tick();
                }
                System.out.println("Ran " + count + " tick(s); open screen: " + name(game.client.field_1755));
            }
            case "render" -> {
                class_332 graphics = new class_332();
                screen.method_25394(graphics, number(words, 1), number(words, 2), 0.0F);
                graphics.drawn.forEach(System.out::println);
            }
            case "click" -> {
                boolean handled = screen.method_25402(new class_11909(number(words, 1), number(words, 2), words.length > 3 ? number(words, 3) : 0), false);
                System.out.println((handled ? "Clicked" : "Nothing took the click") + "; open screen: " + name(game.client.field_1755));
            }
            case "key" -> {
                boolean handled = screen.method_25404(new class_11908(number(words, 1), 0, 0));
                System.out.println((handled ? "Key taken" : "Nothing took the key") + "; open screen: " + name(game.client.field_1755));
            }
            case "modmenu" -> {
                game.client.method_1507(Game.modMenuEntrypoints().get(0).getModConfigScreenFactory().create(screen));
                System.out.println("Open screen: " + name(game.client.field_1755));
            }
            case "set" -> {
                game.world.method_8652(pos(words), class_2246.BY_NAME.get(words[4]).method_9564(), 2);
                System.out.println(pos(words) + ": " + game.world.method_8320(pos(words)));
            }
            case "hold" -> {
                game.player.method_31548().method_5447(game.player.method_31548().method_67532(), new class_1799(class_1802.BY_NAME.get(words[1])));
                System.out.println("The player holds " + game.player.method_6047());
            }
            case "use" -> {
                class_3965 hit = new class_3965(pos(words), class_2350.valueOf(words[4].toUpperCase(Locale.ROOT)));
                class_1269 result = interactions.method_14262(game.player, game.world, game.player.method_6047(), class_1268.MAIN_HAND, hit);
                if (result == class_1269.PASS) {
                    result = interactions.method_14256(game.player, game.world, game.player.method_6047(), class_1268.MAIN_HAND);
                }
                System.out.println("Use: " + result);
            }
            case "break" -> {
                int drops = game.world.drops.size();
                System.out.println(interactions.method_14266(pos(words)) ? "Broken" : "Not broken");
                game.world.drops.subList(drops, game.world.drops.size()).forEach(drop -> System.out.println("Dropped " + drop));
            }
            case "look" -> {
                class_2338 pos = pos(words);
                Integer flags = game.world.method_8320(pos).method_26215() ? null : game.world.flagsAt(pos);
                System.out.println(pos + ": " + game.world.method_8320(pos) + (flags == null ? "" : ", written with flags " + flags) + ", scheduled ticks " + game.world.scheduledTicksAt(pos));
            }
            case "player" -> {
                System.out.println("Permission level: " + game.player.permissionLevel() + ", game mode: " + game.player.gameMode());
                System.out.println("Block interaction range: " + game.player.method_5996(class_5134.field_47758).value());
                System.out.println("Fly speed: " + game.player.method_31549().flySpeed());
                System.out.println("Effects: " + game.player.effects().values());
                System.out.println("Hotbar: " + game.player.method_31548() + ", selected slot " + game.player.method_31548().method_67532());
                System.out.println("Packets sent since last asked: " + game.player.field_13987.sent);
                game.player.field_13987.sent.clear();
            }
            case "save" -> {
                game.save();
                System.out.println("Saved the world's data");
            }
            default -> {
                if (!line.startsWith("/")) {
                    System.out.println("Unknown line; type help");
                    return;
                }
                game.client.field_1724.field_3944.method_45730(line.substring(1));
            }
        }
        game.world.sounds.subList(sounds, game.world.sounds.size()).forEach(sound -> System.out.println("Sound: " + sound));
    }

    private static String name(class_437 screen) {
        return screen == null ? "none" : screen.getClass().getSimpleName();
    }

    private static int number(String[] words, int index) {
        return Integer.parseInt(words[index]);
    }

    private static class_2338 pos(String[] words) {
        return new class_2338(number(words, 1), number(words, 2), number(words, 3));
    }
}
