package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Minecraft's player: its inventory, abilities, reach attribute, status effects and
 * the messages it is shown. The client's player shares these with the server's, in place of the
 * packets that sync them.
 */
public abstract class class_1657 {
    private final UUID uuid;
    private final class_1661 inventory;
    private final class_1656 abilities;
    private final class_1324 blockInteractionRange;
    private final Map<class_1294, class_1293> effects;
    public final List<class_2561> messages;

    protected class_1657(UUID uuid) {
        this.uuid = uuid;
        this.inventory = new class_1661();
        this.abilities = new class_1656();
        this.blockInteractionRange = new class_1324(class_5134.field_47758);
        this.effects = new LinkedHashMap<>();
        this.messages = new ArrayList<>();
    }

    protected class_1657(class_1657 shared) {
        this.uuid = shared.uuid;
        this.inventory = shared.inventory;
        this.abilities = shared.abilities;
        this.blockInteractionRange = shared.blockInteractionRange;
        this.effects = shared.effects;
        this.messages = shared.messages;
    }

    public abstract class_1934 gameMode();

    public abstract int permissionLevel();

    public UUID method_5667() {
        return uuid;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attribute == class_5134.field_47758 ? blockInteractionRange : null;
    }

    public Map<class_1294, class_1293> effects() {
        return effects;
    }

    public boolean method_6059(class_1294 effect) {
        return effects.containsKey(effect);
    }

    public boolean method_6016(class_1294 effect) {
        return effects.remove(effect) != null;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public class_1799 method_6047() {
        return inventory.method_5438(inventory.method_67532());
    }

    /**
     * The overlay flag is ignored here; Minecraft shows an overlay message above the hotbar rather
     * than in chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    /**
     * This is empty here; Minecraft's server player sends its abilities to the client.
     */
    public void method_7355() {
    }

    public boolean method_68878() {
        return gameMode() == class_1934.field_9220;
    }

    public boolean method_66324() {
        return method_68878();
    }

    public boolean method_7338() {
        return method_68878() && permissionLevel() >= class_12094.field_63198.level;
    }

    /**
     * Adventure mode always restricts breaking here; Minecraft lets a tool that lists the block as
     * breakable through.
     */
    public boolean method_21701(class_1937 world, class_2338 pos, class_1934 gameMode) {
        return gameMode == class_1934.field_9219 || gameMode == class_1934.field_9216;
    }

    /** Every stand-in block drops its item whatever the tool. */
    public boolean method_7305(class_2680 state) {
        return true;
    }
}
