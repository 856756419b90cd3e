// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    protected int xpReward;
    private String customName;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    /** The stand-in world has no blocks, so any position is one a mob can stand on. */
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, Random random) {
        return true;
    }

    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData data) {
        return data;
    }

    public int getXpReward() { return xpReward; }
    public boolean hasCustomName() { return customName != null; }
    public void setCustomName(String customName) { this.customName = customName; }
    public boolean requiresCustomPersistence() { return false; }
    public boolean removeWhenFarAway(double distanceSqr) { return true; }

    /** The host's route for a player using a hand on this mob. */
    public InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /** Within two blocks. */
    public boolean isWithinMeleeAttackRange(LivingEntity target) { return distanceToSqr(target) <= 4.0; }

    /**
     * Drops even an empty stack at the mob's feet; Minecraft returns null for an empty stack and
     * adds a pickup delay.
     */
    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }
}
