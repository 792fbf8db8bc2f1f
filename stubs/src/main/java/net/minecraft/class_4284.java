package net.minecraft;

/** Stand-in for Minecraft's data fix types. */
public enum class_4284 {
    field_45077
}
