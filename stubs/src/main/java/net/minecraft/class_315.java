/*
 * Keeps only the GUI scale and key bindings, and read or write failures throw here, where
 * Minecraft logs them and carries on.
 */
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's game options: the GUI scale and the key bindings, kept in an options file. */
public class class_315 {
    private final Path file;
    private final class_7172<Integer> guiScale = new class_7172<>(0);

    public class_315(Path file) {
        this.file = file;
    }

    public class_7172<Integer> method_42474() {
        return guiScale;
    }

    /** Reads the file, if there is one, into the registered key bindings. */
    public void load() {
        try {
            for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
                String[] entry = line.split(":", 2);
                if (entry[0].equals("guiScale")) {
                    guiScale.setValue(Integer.parseInt(entry[1]));
                }
                class_304.ALL.stream().filter(key -> entry[0].equals("key_" + key.id())).forEach(key -> key.method_1422(class_3675.method_15981(entry[1])));
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        class_304.method_1426();
    }

    public void method_1640() {
        List<String> lines = new ArrayList<>();
        lines.add("guiScale:" + guiScale.method_41753());
        class_304.ALL.forEach(key -> lines.add("key_" + key.id() + ":" + key.method_1428()));
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            Files.write(file, lines);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
