/*
 * Permission level is a plain settable field, not the server's operator list, and abilities
 * updates carry only fly speed.
 */
package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's server player: its permission level, network handler and interaction manager. */
public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244();
    public final class_3225 field_13974;
    private int permissionLevel;

    public class_3222(class_3218 world, UUID uuid, int permissionLevel) {
        super(uuid);
        this.field_13974 = new class_3225(this, world);
        this.permissionLevel = permissionLevel;
    }

    public class_2168 getCommandSource() {
        return new class_2168(this, permissionLevel);
    }

    @Override
    public int permissionLevel() {
        return permissionLevel;
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    @Override
    public class_1934 gameMode() {
        return field_13974.method_14257();
    }

    @Override
    public void method_7355() {
        field_13987.method_14364(new class_3244.Abilities(method_31549().flySpeed()));
    }
}
