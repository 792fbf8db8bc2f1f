package net.minecraft;

/** Stand-in for Minecraft's boolean block property. */
public record class_2746(String name) {
    @Override
    public String toString() {
        return name;
    }
}
