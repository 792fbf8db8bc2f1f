package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads every fabric.mod.json on the classpath, as Fabric Loader does: the mixin configs and the
 * entrypoints of each kind. It names no game class, so the agent can use it before any is loaded.
 */
public final class Mods {
    private Mods() {
    }

    static List<JsonObject> all() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) {
                    mods.add(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return mods;
    }

    static List<String> mixinConfigs() {
        List<String> configs = new ArrayList<>();
        for (JsonObject mod : all()) {
            if (mod.has("mixins")) {
                mod.getAsJsonArray("mixins").forEach(entry -> configs.add(value(entry, "config")));
            }
        }
        return configs;
    }

    /** Makes one instance of each entrypoint class of the kind, mod by mod. */
    public static <T> List<T> entrypoints(String kind, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : all()) {
            JsonObject kinds = mod.getAsJsonObject("entrypoints");
            if (kinds != null && kinds.has(kind)) {
                for (JsonElement entry : kinds.getAsJsonArray(kind)) {
                    try {
                        entrypoints.add(type.cast(Class.forName(value(entry, "value")).getDeclaredConstructor().newInstance()));
                    } catch (ReflectiveOperationException exception) {
                        throw new IllegalStateException("Could not make entrypoint " + entry, exception);
                    }
                }
            }
        }
        return entrypoints;
    }

    private static String value(JsonElement entry, String key) {
        return entry.isJsonObject() ? entry.getAsJsonObject().get(key).getAsString() : entry.getAsString();
    }
}
