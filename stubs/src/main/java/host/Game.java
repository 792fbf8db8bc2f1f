package host;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2170;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * One running game of the stand-in host, as single-player holds it: an integrated server with its
 * world and one player, and the client joined to it. The mods' entrypoints run once per JVM, the
 * main ones before the server builds its commands and the client ones before the options are read.
 */
public final class Game {
    private static List<ModMenuApi> modMenuEntrypoints;
    public final class_3218 world;
    public final class_3222 player;
    public final class_2170 commands;
    public final class_310 client;

    public Game(Path folder) {
        boolean firstStart = modMenuEntrypoints == null;
        if (firstStart) {
            Mods.entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        }
        world = new class_3218(folder.resolve("world"));
        player = new class_3222(world, UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), 2);
        commands = new class_2170();
        client = new class_310(folder);
        if (firstStart) {
            Mods.entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
            modMenuEntrypoints = Mods.entrypoints("modmenu", ModMenuApi.class);
        }
        client.field_1690.load();
        client.join(player, commands);
    }

    public static List<ModMenuApi> modMenuEntrypoints() {
        return modMenuEntrypoints;
    }

    public void tick() {
        client.tick();
        world.tick();
    }

    public void save() throws IOException {
        world.method_17983().save();
    }
}
