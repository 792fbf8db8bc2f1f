package net.minecraft;

/** Stand-in for Minecraft's tick priority. */
public enum class_1953 {
    NORMAL
}
