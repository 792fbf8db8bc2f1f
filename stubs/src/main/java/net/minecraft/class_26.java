package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's persistent state manager: each state is saved through its codec to a file. */
public class class_26 {
    private final Path folder;
    private final Map<class_10741<?>, class_18> states = new LinkedHashMap<>();

    public class_26(Path folder) {
        this.folder = folder;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) states.computeIfAbsent(type, key -> {
            Path file = folder.resolve(type.id() + ".dat");
            try {
                // The data fix type goes unused, where Minecraft first updates old saved data.
                return Files.exists(file) ? type.codec().decode(Files.readString(file)) : type.constructor().get();
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        });
    }

    /** Writes every state that changed since it was last saved. */
    @SuppressWarnings("unchecked")
    public void save() throws IOException {
        for (Map.Entry<class_10741<?>, class_18> entry : states.entrySet()) {
            if (entry.getValue().isDirty()) {
                class_10741<class_18> type = (class_10741<class_18>) entry.getKey();
                Files.createDirectories(folder);
                // The state is written as plain text, where Minecraft writes compressed NBT.
                Files.writeString(folder.resolve(type.id() + ".dat"), type.codec().encode(entry.getValue()));
                entry.getValue().setDirty(false);
            }
        }
    }
}
