package net.minecraft;

/** Stand-in for Minecraft's permission level; operators are level 2 and up. */
public enum class_12094 {
    field_63198(2);

    public final int level;

    class_12094(int level) {
        this.level = level;
    }
}
