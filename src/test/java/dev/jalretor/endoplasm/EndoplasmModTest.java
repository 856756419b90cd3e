/*
 * Drives the mod end to end through Host: each test spawns endoplasms in its own seeded level and
 * acts on them with player interactions, direct tick() calls, playerTouch and save/load. It then
 * checks sizes, stats, held items and dropped item entities. Most checks gather several values
 * into one List and compare it whole, so a failure shows the full tuple at once. The helpers at
 * the bottom carry the shared step counting, feeding and drop collection.
 */
package dev.jalretor.endoplasm;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import org.junit.jupiter.api.Test;

class EndoplasmModTest {
    /**
     * Built afresh for each test instance with its random seeded to 7, so the counted random
     * outcomes below repeat from run to run.
     */
    private final ServerLevel level = Host.level();

    @Test
    void loadRegistersTypeItemsSpawnRuleTabsAndBiomes() {
        assertEquals(EndoplasmMod.ENDOPLASM, BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse("endoplasm:endoplasm")));
        assertEquals(List.of(EndoplasmMod.ENDOPLASM_SPAWN_EGG, EndoplasmMod.ENDOPLASM_BUCKET, EndoplasmMod.ENDOPLASM_GOO), Stream.of("spawn_egg", "bucket", "goo")
            .map(item -> BuiltInRegistries.ITEM.getValue(Identifier.parse("endoplasm:endoplasm_" + item))).toList());
        BlockPos pos = new BlockPos(0, 64, 0);
        // At (0, 64, 0) the rule passes under the starting difficulty. The next check fails only
        // because the difficulty became peaceful.
        assertTrue(SpawnPlacements.checkSpawnRules(EndoplasmMod.ENDOPLASM, level, EntitySpawnReason.NATURAL, pos, level.getRandom()));
        level.setDifficulty(Difficulty.PEACEFUL);
        assertFalse(SpawnPlacements.checkSpawnRules(EndoplasmMod.ENDOPLASM, level, EntitySpawnReason.NATURAL, pos, level.getRandom()));
        // Flattening the two tabs in order shows the spawn egg alone in spawn_eggs and the bucket
        // alone in tools_and_utilities. The goo item is in neither tab.
        assertEquals(List.of(EndoplasmMod.ENDOPLASM_SPAWN_EGG, EndoplasmMod.ENDOPLASM_BUCKET), Stream.of("spawn_eggs", "tools_and_utilities")
            .flatMap(tab -> CreativeModeTabEvents.output(ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.parse(tab))).stream()).toList());
        // An id with no namespace parses into minecraft, so the last key is the central End biome.
        // It gets no spawn entry, while the three outer End biomes get one each.
        assertEquals(List.of(1, 1, 1, 0), Stream.of(Biomes.END_HIGHLANDS, Biomes.END_MIDLANDS, Biomes.END_BARRENS, ResourceKey.create(Registries.BIOME,
            Identifier.parse("the_end"))).map(biome -> BiomeModifications.spawnsIn(biome).size()).toList());
        BiomeModifications.Spawn spawn = BiomeModifications.spawnsIn(Biomes.END_MIDLANDS).get(0);
        // Spawn weight 2, in groups of one to two.
        assertEquals(List.of(EndoplasmMod.ENDOPLASM, 2, 1, 2), List.of(spawn.type(), spawn.weight(), spawn.minGroup(), spawn.maxGroup()));
    }

    @Test
    void spawnSizeFollowsTheReasonAndSetSizeClampsAndSetsStats() {
        assertTrue(Host.spawn(level, EntitySpawnReason.BUCKET).isLarge());
        // Of 300 natural spawns, between 61 and 119 (roughly 20% to 40%) must come out small,
        // which allows for random spread.
        long small = IntStream.range(0, 300).filter(i -> !Host.spawn(level, EntitySpawnReason.NATURAL).isLarge()).count();
        assertTrue(small > 60 && small < 120, "small spawns: " + small);
        EndoplasmEntity endoplasm = Host.spawn(level, 5);
        // Size 5 is clamped to 2, giving 24 health, speed 0.3, attack 3 and xp 4. Health equals
        // the new maximum, so setSize with true refills it.
        assertEquals(List.of(2, 24.0f, 24.0f, 0.3, 3.0, 4), stats(endoplasm));
        endoplasm.setSize(0, true);
        // Size 0 is clamped up to 1, giving 12 health, speed 0.4, attack 1 and xp 1.
        assertEquals(List.of(1, 12.0f, 12.0f, 0.4, 1.0, 1), stats(endoplasm));
    }

    @Test
    void bucketReleasesALargeEndoplasmThatNeverDespawns() {
        Player player = Host.player(level, EndoplasmMod.ENDOPLASM_BUCKET, 1);
        // Using the bucket on the east face of block (3, 64, 5) releases the endoplasm into the
        // neighbouring block (4, 64, 5).
        assertEquals(SUCCESS, EndoplasmMod.ENDOPLASM_BUCKET.useOn(new UseOnContext(player, MAIN_HAND, new BlockPos(3, 64, 5), Direction.EAST)));
        // The level is new, so the released endoplasm is its first entity.
        EndoplasmEntity released = (EndoplasmEntity) level.getEntities().get(0);
        // At a distance of 10,000 a plain endoplasm is removable (see below), so here the bucket
        // flag alone keeps it.
        assertTrue(released.isLarge() && released.isFromBucket() && !released.removeWhenFarAway(1.0e4));
        assertEquals(new BlockPos(4, 64, 5), released.blockPosition());
        assertTrue(level.getSounds().contains(SoundEvents.BUCKET_EMPTY_AXOLOTL) && player.getItemInHand(MAIN_HAND).is(Items.BUCKET));
        EndoplasmEntity plain = Host.spawn(level, 2);
        assertTrue(plain.removeWhenFarAway(1.0e4));
        plain.setCustomName("Goo");
        // A custom name also stops despawning.
        assertFalse(plain.removeWhenFarAway(1.0e4));
    }

    @Test
    void emptyBucketScoopsOnlyALargeEndoplasm() {
        EndoplasmEntity large = Host.spawn(level, 2);
        Player player = Host.player(level, Items.BUCKET, 2);
        assertEquals(SUCCESS, large.interact(player, MAIN_HAND));
        assertFalse(level.getEntities().contains(large));
        // The player held two buckets, so one stays in hand and the filled bucket lands in
        // inventory slot 0.
        assertTrue(player.getInventory().get(0).is(EndoplasmMod.ENDOPLASM_BUCKET));
        EndoplasmEntity warping = Host.spawn(level, 2);
        feed(warping, Items.GRAVEL, 2);
        // This uses the player's last bucket, so the filled bucket replaces it in hand.
        warping.interact(player, MAIN_HAND);
        assertTrue(player.getItemInHand(MAIN_HAND).is(EndoplasmMod.ENDOPLASM_BUCKET));
        // Scooping mid-warp drops the warp's output at once: 2 sand for the 2 gravel fed.
        assertEquals(List.of(Items.SAND, 2), drops());
        Player other = Host.player(level, Items.BUCKET, 1);
        // A size 1 endoplasm is refused, and the bucket is left as it was.
        assertEquals(PASS, Host.spawn(level, 1).interact(other, MAIN_HAND));
        assertTrue(other.getItemInHand(MAIN_HAND).is(Items.BUCKET));
    }

    @Test
    void smallEndoplasmGrowsAndChorusFruitHastensIt() {
        // growth samples one tick before and at the given count, so growing happens exactly on
        // tick GROWTH_TICKS.
        assertEquals(List.of(false, true), growth(Host.spawn(level, 1), EndoplasmEntity.GROWTH_TICKS));
        EndoplasmEntity fed = Host.spawn(level, 1);
        Player player = Host.player(level, Items.CHORUS_FRUIT, 3);
        assertEquals(SUCCESS, fed.interact(player, MAIN_HAND));
        player.getAbilities().instabuild = true;
        fed.interact(player, MAIN_HAND);
        // In creative the second fruit is not used up: 3 fruits minus the first leaves 2.
        assertEquals(2, player.getItemInHand(MAIN_HAND).getCount());
        // Two fruits bring growth forward by two fifths of GROWTH_TICKS. The multiply comes before
        // the integer division, so the fraction is not rounded to zero.
        assertEquals(List.of(false, true), growth(fed, EndoplasmEntity.GROWTH_TICKS * 3 / 5));
        assertEquals(PASS, fed.interact(player, MAIN_HAND));
    }

    @Test
    void largeEndoplasmWarpsWhatItIsFedAndDropsFullStacks() {
        EndoplasmEntity endoplasm = Host.spawn(level, 2);
        // All 70 obsidian are accepted one per interaction, more than a full stack.
        feed(endoplasm, Items.OBSIDIAN, 70);
        assertEquals(((BlockItem) Items.OBSIDIAN).getBlock().defaultBlockState(), endoplasm.getWarpBlock());
        // While warping it refuses a different item.
        assertEquals(PASS, endoplasm.interact(Host.player(level, Items.GRAVEL, 1), MAIN_HAND));
        endoplasm.setDeltaMovement(1.0, 0.0, 1.0);
        tick(endoplasm, EndoplasmEntity.WARP_TICKS - 1);
        assertEquals(List.of(), drops());
        // It was given x and z velocity, yet after WARP_TICKS - 1 ticks it is still at x 0.5, the
        // centre of block 0. So the warp holds it in place, and nothing has dropped yet.
        assertEquals(0.5, endoplasm.getX());
        tick(endoplasm, 1);
        // On the final tick the 70 warped items drop split into full stacks: 64 + 6.
        assertEquals(List.of(Items.CRYING_OBSIDIAN, 64, Items.CRYING_OBSIDIAN, 6), drops());
        assertEquals(PASS, endoplasm.interact(Host.player(level, Items.CHORUS_FRUIT, 1), MAIN_HAND));
    }

    @Test
    void strikeHurtsPlayersInReachAndLargeOnesTeleportThem() {
        Player player = new Player(level);
        EndoplasmEntity endoplasm = Host.spawn(level, 2);
        // At distance 1 a large one deals its 3 attack damage (20 to 17) on every touch. Between
        // 71 and 129 of the 200 touches also move the player.
        long teleports = IntStream.range(0, 200).filter(i -> strike(endoplasm, player, 1.0, 17.0f)).count();
        assertTrue(teleports > 70 && teleports < 130, "teleports: " + teleports);
        // At distance 3 the player is out of reach and takes no damage.
        strike(endoplasm, player, 3.0, 20.0f);
        endoplasm.setSize(1, true);
        // A small one deals 1 damage and moves the player in none of 50 touches.
        assertEquals(0, IntStream.range(0, 50).filter(i -> strike(endoplasm, player, 1.0, 19.0f)).count());
    }

    @Test
    void saveAndLoadKeepGrowthBucketSizeAndTheWarpInProgress() {
        EndoplasmEntity warping = Host.spawn(level, 2);
        warping.setFromBucket(true);
        feed(warping, Items.GRAVEL, 3);
        tick(warping, 30);
        EndoplasmEntity loaded = reload(warping);
        assertTrue(loaded.isLarge() && loaded.isFromBucket());
        assertEquals(((BlockItem) Items.GRAVEL).getBlock().defaultBlockState(), loaded.getWarpBlock());
        // The copy was saved 30 ticks into the warp and finishes after the remaining WARP_TICKS -
        // 30 ticks, so the elapsed warp time is kept.
        tick(loaded, EndoplasmEntity.WARP_TICKS - 30);
        assertEquals(List.of(Items.SAND, 3), drops());
        EndoplasmEntity growing = Host.spawn(level, 1);
        tick(growing, 1000);
        // Likewise, 1000 ticks of growth survive the reload; this assumes GROWTH_TICKS exceeds
        // 1000.
        assertEquals(List.of(false, true), growth(reload(growing), EndoplasmEntity.GROWTH_TICKS - 1000));
    }

    private static List<Object> stats(EndoplasmEntity endoplasm) {
        // The order matches the expected lists above: size, max health, health, speed, attack
        // damage, xp reward.
        return List.of(endoplasm.getSize(), endoplasm.getMaxHealth(), endoplasm.getHealth(),
            endoplasm.getAttribute(Attributes.MOVEMENT_SPEED).getValue(),
            endoplasm.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), endoplasm.getXpReward());
    }

    private static void tick(EndoplasmEntity endoplasm, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Ticks the entity alone; the level itself is not advanced.
            endoplasm.tick();
        }
    }

    private static List<Boolean> growth(EndoplasmEntity endoplasm, int ticks) {
        // For a count N this runs N - 1 ticks, samples, then runs one more. For example, growth(e,
        // 10) compares the state after tick 9 with the state after tick 10.
        tick(endoplasm, ticks - 1);
        boolean before = endoplasm.isLarge();
        tick(endoplasm, 1);
        return List.of(before, endoplasm.isLarge());
    }

    private void feed(EndoplasmEntity endoplasm, Item item, int count) {
        // The player holds exactly count items. Every interaction must succeed and the hand must
        // end empty, so each accepted feed takes one item.
        Player player = Host.player(level, item, count);
        for (int i = 0; i < count; i++) {
            assertEquals(SUCCESS, endoplasm.interact(player, MAIN_HAND));
        }
        assertTrue(player.getItemInHand(MAIN_HAND).isEmpty());
    }

    private List<Object> drops() {
        // Lists each item entity as an item, count pair in level order, e.g. [CRYING_OBSIDIAN, 64,
        // CRYING_OBSIDIAN, 6]. An empty list means nothing dropped.
        return level.getEntities().stream().filter(ItemEntity.class::isInstance).map(entity -> ((ItemEntity) entity).getItem())
            .flatMap(stack -> Stream.of(stack.getItem(), stack.getCount())).toList();
    }

    /** Whether the touched player, put at a distance, was moved (within 8 blocks). */
    private static boolean strike(EndoplasmEntity endoplasm, Player player, double distance, float healthLeft) {
        player.setPos(endoplasm.getX() + distance, endoplasm.getY(), endoplasm.getZ());
        // Health is reset to 20 on each call, so healthLeft is 20 minus this touch's damage alone.
        player.setHealth(20.0f);
        endoplasm.playerTouch(player);
        assertEquals(healthLeft, player.getHealth());
        // Subtracting distance makes dx 0 for an unmoved player; y is never checked.
        double dx = player.getX() - endoplasm.getX() - distance;
        double dz = player.getZ() - endoplasm.getZ();
        assertTrue(Math.abs(dx) <= 8.0 && Math.abs(dz) <= 8.0);
        return dx != 0.0 || dz != 0.0;
    }

    private static EndoplasmEntity reload(EndoplasmEntity endoplasm) {
        Map<String, Object> saved = new HashMap<>();
        // Round-trips through a plain map into a new entity of the same type in the same level, so
        // only saved fields carry over.
        endoplasm.save(new ValueOutput(saved));
        EndoplasmEntity loaded = EndoplasmMod.ENDOPLASM.create(endoplasm.level());
        loaded.load(new ValueInput(saved));
        return loaded;
    }
}
