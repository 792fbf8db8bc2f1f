/*
 * Decides whether a command source may use the toolkit by checking the permission set from
 * method_75037 against one permission object built once when the class loads.
 */
package com.ixmevia.buildertoolkit.server;

import net.minecraft.class_12087;
import net.minecraft.class_12094;
import net.minecraft.class_2168;

public final class BuilderPermissions {
    private static final class_12087 OP_PERMISSION = new class_12087.class_12089(class_12094.field_63198);

    private BuilderPermissions() {
    }

    public static boolean canUseToolkit(class_2168 source) {
        return source.method_75037().hasPermission(OP_PERMISSION);
    }
}
