/*
 * Registers the mousiebuildertoolkit command tree and routes each leaf to a per-player state class
 * or to the player's effects or hotbar. Every executor takes the player from
 * source.method_44023(), changes one setting, then sends that player a translatable message
 * describing the result. The whole tree is gated once at the root by
 * BuilderPermissions.canUseToolkit, so a source failing that check can reach no subcommand. Each
 * executor returns 1 as its command result.
 */
package com.ixmevia.buildertoolkit.server;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2735;
import net.minecraft.class_3222;

public final class BuilderToolkitCommands {
    private BuilderToolkitCommands() {
    }

    public static void register() {
        // The callback supplies a dispatcher each time commands are built, so register has to be
        // called before that point; the registry access and environment are not used.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> registerCommands(dispatcher));
    }

    private static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        // Distances and speeds are fixed words, not numeric arguments, so only 50, 100, 150, 200
        // and 1, 2, 3 can be typed; the setters clamp anyway, which leaves these values unchanged.
        dispatcher.register(class_2170.method_9247("mousiebuildertoolkit")
                .requires(BuilderPermissions::canUseToolkit)
                .then(class_2170.method_9247("still_paws")
                        .then(class_2170.method_9247("toggle")
                                .executes(context -> toggleStillPaws(context.getSource()))))
                .then(class_2170.method_9247("cheese_logic")
                        .then(class_2170.method_9247("toggle")
                                .executes(context -> toggleCheeseLogic(context.getSource()))))
                .then(class_2170.method_9247("extended_tail")
                        .then(class_2170.method_9247("toggle")
                                .executes(context -> toggleExtendedTail(context.getSource())))
                        .then(class_2170.method_9247("distance")
                                .then(class_2170.method_9247("50")
                                        .executes(context -> setExtendedTailDistance(context.getSource(), 50)))
                                .then(class_2170.method_9247("100")
                                        .executes(context -> setExtendedTailDistance(context.getSource(), 100)))
                                .then(class_2170.method_9247("150")
                                        .executes(context -> setExtendedTailDistance(context.getSource(), 150)))
                                .then(class_2170.method_9247("200")
                                        .executes(context -> setExtendedTailDistance(context.getSource(), 200)))))
                .then(class_2170.method_9247("ruffled_fur")
                        .then(class_2170.method_9247("toggle")
                                .executes(context -> toggleRuffledFur(context.getSource())))
                        .then(class_2170.method_9247("speed")
                                .then(class_2170.method_9247("1")
                                        .executes(context -> setRuffledFurSpeed(context.getSource(), 1)))
                                .then(class_2170.method_9247("2")
                                        .executes(context -> setRuffledFurSpeed(context.getSource(), 2)))
                                .then(class_2170.method_9247("3")
                                        .executes(context -> setRuffledFurSpeed(context.getSource(), 3)))))
                .then(class_2170.method_9247("moon_sight")
                        .then(class_2170.method_9247("toggle")
                                .executes(context -> toggleMoonSight(context.getSource()))))
                .then(class_2170.method_9247("utility_item")
                        .then(class_2170.method_9247("cheese_guard")
                                .executes(context -> giveOrSelectUtilityItem(context.getSource(), class_1802.field_8077, "ixmevia_builder_toolkit.utility_item.cheese_guard")))
                        .then(class_2170.method_9247("glowbug")
                                .executes(context -> giveOrSelectUtilityItem(context.getSource(), class_1802.field_30904, "ixmevia_builder_toolkit.utility_item.glowbug")))
                        .then(class_2170.method_9247("tweak_stick")
                                .executes(context -> giveOrSelectUtilityItem(context.getSource(), class_1802.field_8688, "ixmevia_builder_toolkit.utility_item.tweak_stick")))));
    }

    private static int toggleStillPaws(class_2168 source) {
        class_3222 player = source.method_44023();
        boolean enabled = StillPawsState.toggle(player);
        player.method_7353(class_2561.method_43471(enabled ? "ixmevia_builder_toolkit.still_paws.enabled" : "ixmevia_builder_toolkit.still_paws.disabled"), true);
        return 1;
    }

    private static int toggleExtendedTail(class_2168 source) {
        class_3222 player = source.method_44023();
        boolean enabled = ExtendedTailState.toggle(player);
        // The enabled text comes from ExtendedTailState.enabledMessage, so it includes the stored
        // distance, which is 50 for a player who never chose one.
        player.method_7353(enabled ? ExtendedTailState.enabledMessage(player) : class_2561.method_43471("ixmevia_builder_toolkit.extended_tail.disabled"), true);
        return 1;
    }

    private static int toggleCheeseLogic(class_2168 source) {
        class_3222 player = source.method_44023();
        boolean enabled = CheeseLogicState.toggle(player);
        player.method_7353(class_2561.method_43471(enabled ? "ixmevia_builder_toolkit.cheese_logic.enabled" : "ixmevia_builder_toolkit.cheese_logic.disabled"), true);
        // CheeseLogicState.toggle turns Still Paws on as a side effect, so this second message
        // reports it, even when Still Paws was already on; switching Cheese Logic off sends no
        // Still Paws message because Still Paws stays as it was.
        if (enabled) {
            player.method_7353(class_2561.method_43471("ixmevia_builder_toolkit.still_paws.enabled"), true);
        }
        return 1;
    }

    private static int setExtendedTailDistance(class_2168 source, int distance) {
        class_3222 player = source.method_44023();
        ExtendedTailState.setDistance(player, distance);
        // The message reads the distance back from the state instead of using the argument, so it
        // shows what was stored after clamping.
        player.method_7353(class_2561.method_43469("ixmevia_builder_toolkit.extended_tail.distance", ExtendedTailState.distance(player)), true);
        return 1;
    }

    private static int toggleRuffledFur(class_2168 source) {
        class_3222 player = source.method_44023();
        boolean enabled = RuffledFurState.toggle(player);
        // The enabled message includes the stored speed level, which is 1 until setRuffledFurSpeed
        // is used.
        player.method_7353(enabled
                ? class_2561.method_43469("ixmevia_builder_toolkit.ruffled_fur.enabled", RuffledFurState.speedLevel(player))
                : class_2561.method_43471("ixmevia_builder_toolkit.ruffled_fur.disabled"), true);
        return 1;
    }

    private static int setRuffledFurSpeed(class_2168 source, int speedLevel) {
        class_3222 player = source.method_44023();
        RuffledFurState.setSpeed(player, speedLevel);
        player.method_7353(class_2561.method_43469("ixmevia_builder_toolkit.ruffled_fur.speed", RuffledFurState.speedLevel(player)), true);
        return 1;
    }

    private static int toggleMoonSight(class_2168 source) {
        class_3222 player = source.method_44023();
        // Moon Sight keeps no state of its own: whether the player has the field_5925 effect is
        // the toggle, so removing that effect any other way also counts as turning it off.
        if (player.method_6059(class_1294.field_5925)) {
            player.method_6016(class_1294.field_5925);
            player.method_7353(class_2561.method_43471("ixmevia_builder_toolkit.moon_sight.disabled"), true);
        } else {
            player.method_6092(new class_1293(class_1294.field_5925, -1, 0, false, false, true));
            player.method_7353(class_2561.method_43471("ixmevia_builder_toolkit.moon_sight.enabled"), true);
        }
        return 1;
    }

    /**
     * Puts the item in the hotbar if needed and selects it: a hotbar copy is reused, else the
     * first empty hotbar slot gets one, else the selected slot's stack is replaced. For example,
     * with slots 0 to 2 filled and no copy present, the item goes into slot 3, which then becomes
     * selected.
     */
    private static int giveOrSelectUtilityItem(class_2168 source, class_1792 item, String messageKey) {
        class_3222 player = source.method_44023();
        class_1661 inventory = player.method_31548();
        // Only slots 0 to 8 are checked, so a copy elsewhere in the inventory does not count and a
        // new one is placed.
        int slot = hotbarSlotWith(inventory, item);
        if (slot < 0) {
            slot = firstEmptyHotbarSlot(inventory);
            if (slot < 0) {
                // Hotbar is full; overwrite the currently selected slot with the requested utility item.
                slot = inventory.method_67532();
            }
            inventory.method_5447(slot, new class_1799(item));
            inventory.method_5431();
            // The slot's update packet goes out before the selection packet below, so the new item
            // is already there when the slot is selected.
            player.field_13987.method_14364(inventory.method_61497(slot));
        }

        // Selection is set on the server inventory and also sent as a class_2735 packet with the
        // slot; this runs both for a found copy and for a newly placed one.
        inventory.method_61496(slot);
        player.field_13987.method_14364(new class_2735(slot));
        player.method_7353(class_2561.method_43471(messageKey), true);
        return 1;
    }

    /**
     * Returns the lowest hotbar index from 0 to 8 whose stack matches item via method_31574, or -1
     * when none does.
     */
    private static int hotbarSlotWith(class_1661 inventory, class_1792 item) {
        for (int slot = 0; slot < 9; slot++) {
            if (inventory.method_5438(slot).method_31574(item)) {
                return slot;
            }
        }
        return -1;
    }

    /**
     * Same scan as hotbarSlotWith, returning the first index whose stack reports method_7960, or
     * -1 when all nine are taken.
     */
    private static int firstEmptyHotbarSlot(class_1661 inventory) {
        for (int slot = 0; slot < 9; slot++) {
            if (inventory.method_5438(slot).method_7960()) {
                return slot;
            }
        }
        return -1;
    }
}
