package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Stand-in for Minecraft's text: a literal, or a translation key with arguments, resolved from
 * each assets/NAMESPACE/lang/en_us.json on the classpath and falling back to the key.
 */
public class class_2561 {
    private static Map<String, String> translations;
    private final String key;
    private final Object[] args;
    private final boolean literal;

    private class_2561(String key, Object[] args, boolean literal) {
        this.key = key;
        this.args = args;
        this.literal = literal;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, new Object[0], true);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0], false);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args, false);
    }

    public String getString() {
        String format = literal ? null : translations().get(key);
        if (format == null) {
            return key;
        }
        // String.format is used here in place of Minecraft's own parser, so each argument is first
        // turned into a string.
        return String.format(format, Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.getString() : String.valueOf(arg)).toArray());
    }

    @Override
    public String toString() {
        return getString();
    }

    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            try {
                // Only en_us files are read, so text is English whatever language the game is set
                // to.
                for (URL url : Collections.list(class_2561.class.getClassLoader().getResources("assets"))) {
                    String location = url.toString();
                    Path assets = location.startsWith("jar:")
                            ? FileSystems.newFileSystem(URI.create(location.substring(0, location.indexOf('!'))), Map.of()).getPath("/assets")
                            : Path.of(url.toURI());
                    try (Stream<Path> namespaces = Files.list(assets)) {
                        for (Path lang : namespaces.map(namespace -> namespace.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                            JsonParser.parseString(Files.readString(lang)).getAsJsonObject().entrySet()
                                    .forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
                        }
                    }
                }
            } catch (IOException | URISyntaxException exception) {
                throw new IllegalStateException("Could not read the translations", exception);
            }
        }
        return translations;
    }
}
