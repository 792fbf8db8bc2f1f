package net.minecraft;

/** Stand-in for Minecraft's game mode. */
public enum class_1934 {
    field_9215("survival"),
    field_9220("creative"),
    field_9216("adventure"),
    field_9219("spectator");

    public final String id;

    class_1934(String name) {
        this.id = name;
    }

    @Override
    public String toString() {
        return id;
    }
}
