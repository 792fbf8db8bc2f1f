package net.minecraft;

/** Stand-in for Minecraft's key input. */
public record class_11908(int key, int scancode, int modifiers) {
}
