/*
 * Checks how Still Paws and Cheese Logic change block breaking and placing in the test world. Each
 * test toggles a mode through chat and then drives the player's interaction manager directly. set
 * writes a block without any placing logic, place uses an item from slot 0 on a clicked face, and
 * at returns a block state's string form. Assertions read the world's recorded flags, scheduled
 * ticks, drops and sounds, which pins the exact flags and side effects of each mode. Still Paws
 * also keeps a saved set of frozen positions whose blocks do not grow until the position is
 * cleared.
 */
package com.ixmevia.buildertoolkit;

import static com.ixmevia.buildertoolkit.TestGame.GAME;
import static com.ixmevia.buildertoolkit.TestGame.PLAYER;
import static com.ixmevia.buildertoolkit.TestGame.chat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixmevia.buildertoolkit.feature.stillpaws.StillPawsFrozenGrowthState;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_5778;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorldTest {
    private static final class_3218 WORLD = GAME.world;

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    private static void set(class_2338 pos, String block) {
        // Writes the block's default state with argument 2, so tests can build a scene whatever
        // mode is active.
        WORLD.method_8652(pos, class_2246.BY_NAME.get(block).method_9564(), 2);
    }

    private static String at(class_2338 pos) {
        return WORLD.method_8320(pos).toString();
    }

    /**
     * Puts the item in slot 0 and uses it with the main hand on the clicked side. The result is
     * returned so tests can tell SUCCESS from FAIL.
     */
    private static class_1269 place(String item, class_2338 clicked, class_2350 side) {
        class_1799 stack = new class_1799(class_1802.BY_NAME.get(item));
        PLAYER.method_31548().method_5447(0, stack);
        return PLAYER.field_13974.method_14262(PLAYER, WORLD, stack, class_1268.MAIN_HAND, new class_3965(clicked, side));
    }

    @Test
    void breakingUnderACropLeavesItOnlyWithStillPaws() {
        class_2338 ground = new class_2338(0, 0, 0);
        // Runs once without Still Paws and once with it. The toggle is reached only on the second
        // pass, and Still Paws stays on afterwards.
        for (boolean stillPaws : new boolean[] {false, true}) {
            if (stillPaws) {
                chat("mousiebuildertoolkit still_paws toggle");
            }
            set(ground, "stone");
            set(ground.offset(class_2350.UP), "wheat");
            assertTrue(PLAYER.field_13974.method_14266(ground));
            // One tick lets any pending reaction to the break run before the wheat is checked.
            WORLD.tick();
            // The wheat survives only when Still Paws was on.
            assertEquals(stillPaws, at(ground.offset(class_2350.UP)).startsWith("wheat"));
        }
        // After the loop, the last break (made with Still Paws on) has recorded flags 818 at the
        // broken position.
        assertEquals(818, WORLD.flagsAt(ground));
    }

    @Test
    void placedBlocksAreWrittenWithFlags818AndScheduleNoTick() {
        class_2338 crop = new class_2338(10, 5, 0);
        class_2338 wall = new class_2338(11, 4, 0);
        // The crop sits next to where the stone lands. The vine, placed on the wall's north face,
        // goes into the water block's position.
        class_2338 water = wall.offset(class_2350.NORTH);
        for (boolean stillPaws : new boolean[] {false, true}) {
            if (stillPaws) {
                chat("mousiebuildertoolkit still_paws toggle");
            }
            set(crop, "wheat");
            set(wall, "stone");
            set(wall.offset(class_2350.UP), "air");
            set(water, "water");
            // Tick counts are read before placing, so only ticks scheduled by these placements
            // count.
            long cropTicks = WORLD.scheduledTicksAt(crop);
            long waterTicks = WORLD.scheduledTicksAt(water);
            place("stone", wall, class_2350.UP);
            place("vine", wall, class_2350.NORTH);
            // The stone placed above the wall is written with 818 under Still Paws and with 11
            // otherwise.
            assertEquals(stillPaws ? 818 : 11, WORLD.flagsAt(wall.offset(class_2350.UP)));
            // With Still Paws neither the crop nor the water gets new scheduled ticks; without it
            // both do.
            assertEquals(List.of(!stillPaws, !stillPaws), List.of(WORLD.scheduledTicksAt(crop) > cropTicks, WORLD.scheduledTicksAt(water) > waterTicks));
        }
    }

    @Test
    void cropsPlacedWithStillPawsStayFrozenUntilTheirPositionIsCleared() {
        class_2338 ground = new class_2338(20, 0, 0);
        class_2338 crop = ground.offset(class_2350.UP);
        set(ground, "stone");
        chat("mousiebuildertoolkit still_paws toggle");
        assertEquals(class_1269.SUCCESS, place("wheat", ground, class_2350.UP));
        // The wheat was placed under Still Paws, so neither this call with argument 1 nor the
        // world tick may age it past 0.
        WORLD.method_64310(crop, WORLD.method_8320(crop).method_26204(), 1);
        WORLD.tick();
        assertEquals("wheat[age=0]", at(crop));

        // Once the crop is broken and fresh wheat is written through set, the position is no
        // longer frozen, and one tick grows it to age 1.
        assertTrue(PLAYER.field_13974.method_14266(crop));
        set(crop, "wheat");
        WORLD.tick();
        assertEquals("wheat[age=1]", at(crop));

        // The turtle egg freezes the position again. Writing air and placing stone must drop that
        // mark, because the sniffer egg written afterwards has to hatch one stage on the next
        // tick.
        place("turtle_egg", ground, class_2350.UP);
        set(crop, "air");
        place("stone", ground, class_2350.UP);
        set(crop, "sniffer_egg");
        WORLD.tick();
        assertEquals("sniffer_egg[hatch=1]", at(crop));
    }

    @Test
    void theFrozenSetIsSavedAndLoadedBack() throws Exception {
        class_2338 ground = new class_2338(30, 0, 0);
        set(ground, "stone");
        chat("mousiebuildertoolkit still_paws toggle");
        place("turtle_egg", ground, class_2350.UP);
        // Saves, then builds a second world from the saved folder. The frozen set loaded there
        // must hold the value method_10063 gives for the egg's position.
        GAME.save();
        class_3218 reloaded = new class_3218(TestGame.FOLDER.resolve("world"));
        assertTrue(reloaded.method_17983().method_17924(StillPawsFrozenGrowthState.TYPE).contains(ground.offset(class_2350.UP).method_10063()));
    }

    @Test
    void breakingAWaterloggedBlockWithStillPawsLeavesItsWater() {
        class_2338 wall = new class_2338(35, 0, 0);
        class_2338 vine = wall.offset(class_2350.NORTH);
        set(wall, "stone");
        set(vine, "water");
        // The vine goes into water before Still Paws is on. Breaking it with Still Paws must leave
        // water, not air.
        place("vine", wall, class_2350.NORTH);
        chat("mousiebuildertoolkit still_paws toggle");
        assertTrue(PLAYER.field_13974.method_14266(vine));
        assertEquals("water", at(vine));
    }

    @Test
    void anOperatorBlockBreaksOnlyForACreativeLevelTwoOperator() {
        class_2338 pos = new class_2338(40, 0, 0);
        chat("mousiebuildertoolkit still_paws toggle");
        set(pos, "command_block");
        // In survival the command block does not break even with Still Paws. In creative, with the
        // permission level 2 set by reset, it does.
        assertFalse(PLAYER.field_13974.method_14266(pos));
        PLAYER.field_13974.method_30118(class_1934.field_9220);
        assertTrue(PLAYER.field_13974.method_14266(pos));
    }

    @Test
    void toolWearAndDropsApplyOutsideCreative() {
        class_2338 pos = new class_2338(50, 0, 0);
        chat("mousiebuildertoolkit still_paws toggle");
        class_1799 pickaxe = new class_1799(class_1802.BY_NAME.get("pickaxe"));
        PLAYER.method_31548().method_5447(0, pickaxe);
        // Remembers the drop count so the new drop can be found by index.
        int drops = WORLD.drops.size();
        set(pos, "stone");
        assertTrue(PLAYER.field_13974.method_14266(pos));
        // In survival the break wears the pickaxe by one and drops stone.
        assertEquals(1, pickaxe.damage());
        assertEquals("stone", WORLD.drops.get(drops).toString());
        PLAYER.field_13974.method_30118(class_1934.field_9220);
        set(pos, "stone");
        assertTrue(PLAYER.field_13974.method_14266(pos));
        // In creative the damage stays at 1 and no further drop is added.
        assertEquals(1, pickaxe.damage());
        assertEquals(drops + 1, WORLD.drops.size());
    }

    @Test
    void cheeseLogicPlacesABlockThatCantStayWithItsSound() {
        class_2338 air = new class_2338(60, 5, 0);
        // Wheat placed on air fails normally. With Cheese Logic it succeeds at the block above the
        // clicked one.
        assertEquals(class_1269.FAIL, place("wheat", air, class_2350.UP));
        chat("mousiebuildertoolkit cheese_logic toggle");
        assertEquals(class_1269.SUCCESS, place("wheat", air, class_2350.UP));
        assertEquals("wheat[age=0]", at(air.offset(class_2350.UP)));
        // Only the last recorded sound is checked, so this placement must make the final sound.
        assertEquals("block.crop.place at 60 6 0 volume 1.0 pitch 0.8", WORLD.sounds.get(WORLD.sounds.size() - 1));
    }

    @Test
    void cheeseLogicDoesNotReplaceGrass() {
        class_2338 grass = new class_2338(70, 0, 0);
        chat("mousiebuildertoolkit cheese_logic toggle");
        set(grass, "short_grass");
        // With Cheese Logic, clicking the top of short grass puts the stone above it and leaves
        // the grass in place.
        place("stone", grass, class_2350.UP);
        assertEquals(List.of("short_grass", "stone"), List.of(at(grass), at(grass.offset(class_2350.UP))));
    }

    @Test
    void aVineWithNoValidFaceGetsTheClickedFaceAndIsWaterloggedInWater() {
        class_2338 floor = new class_2338(80, 0, 0);
        class_2338 water = floor.offset(class_2350.UP);
        set(floor, "stone");
        set(water, "water");
        // A vine on a floor inside water fails normally. With Cheese Logic it attaches to the
        // clicked face, which shows as true for the property method_33374 gives for DOWN, and
        // field_12508 is true because the spot held water.
        assertEquals(class_1269.FAIL, place("vine", floor, class_2350.UP));
        chat("mousiebuildertoolkit cheese_logic toggle");
        assertEquals(class_1269.SUCCESS, place("vine", floor, class_2350.UP));
        class_2680 vine = WORLD.method_8320(water);
        assertEquals(true, vine.get(class_5778.method_33374(class_2350.DOWN)));
        assertEquals(true, vine.get(class_2741.field_12508));
        // A second vine placed where there is no water has field_12508 false, so that flag follows
        // the water at the spot.
        place("vine", new class_2338(80, 5, 5), class_2350.NORTH);
        assertEquals(false, WORLD.method_8320(new class_2338(80, 5, 4)).get(class_2741.field_12508));
    }
}
