package net.minecraft;

/** Stand-in for Minecraft's permission. */
public interface class_12087 {
    /** A permission level as a permission. */
    record class_12089(class_12094 level) implements class_12087 {
    }

    /** The permissions a command source has. */
    interface Set {
        boolean hasPermission(class_12087 permission);
    }
}
