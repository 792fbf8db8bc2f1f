package net.minecraft;

/** Stand-in for Minecraft's sound event. */
public record class_3414(String id) {
}
