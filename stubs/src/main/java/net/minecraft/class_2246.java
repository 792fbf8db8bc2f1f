package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's blocks: the few that the mod's jobs meet. */
public final class class_2246 {
    public static final Map<String, class_2248> BY_NAME = new LinkedHashMap<>();
    public static final class_2248 field_10124 = register(new class_2248("air", sounds("air")).replaceable());

    static {
        register(new class_2248("stone", sounds("stone")));
        register(new class_2248("short_grass", sounds("grass")).replaceable());
        register(new Crop("wheat", sounds("crop")).grows("age", 7));
        register(new class_5778("vine", sounds("vine")));
        // Unlike Minecraft's, this command block has no facing or conditional property and no
        // block entity.
        register(new CommandBlock("command_block", sounds("metal")));
        register(new class_2542("turtle_egg", sounds("turtle_egg")).grows("hatch", 2));
        register(new class_8238("sniffer_egg", sounds("sniffer_egg")).grows("hatch", 2));
        register(new class_2248("water", sounds("water")).replaceable().fluid(class_3612.field_15910));
    }

    private class_2246() {
    }

    private static class_2248 register(class_2248 block) {
        BY_NAME.put(block.toString(), block);
        return block;
    }

    private static class_2498 sounds(String name) {
        return new class_2498(1.0F, 1.0F, new class_3414("block." + name + ".place"));
    }

    /** A crop: it needs a block below it. */
    static final class Crop extends class_2248 implements class_2256 {
        Crop(String name, class_2498 sounds) {
            super(name, sounds);
        }

        @Override
        protected boolean canPlaceAt(class_2680 state, class_4538 world, class_2338 pos) {
            // Any non-replaceable block below holds the crop here, where Minecraft's wheat needs
            // farmland.
            return !world.method_8320(pos.offset(class_2350.DOWN)).replaceable();
        }
    }

    /** A block that only a creative operator may break. */
    static final class CommandBlock extends class_2248 implements class_5552 {
        CommandBlock(String name, class_2498 sounds) {
            super(name, sounds);
        }
    }
}
