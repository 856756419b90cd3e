/*
 * Defines a slime mob with two sizes whose server-side tick either advances an item warp or, for
 * the small size, counts toward growing large. Player interaction drives three flows: scooping a
 * large one into a bucket, feeding chorus fruit to a small one, and feeding warpable items to a
 * large one, which queues outputs in warpCount and freezes the mob for WARP_TICKS. finishWarp
 * drops the queued outputs and clears the warp state; tick reaches it when the countdown ends, and
 * scooping reaches it before the mob is removed. Growth and warp progress are saved with the
 * entity, and the item under warp is mirrored to clients through a synced block state.
 */
package dev.jalretor.endoplasm;

import java.util.Optional;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * The Endoplasm mob - a hostile slime that comes in two sizes:
 * a small slime (1) that grows over time, faster when fed chorus fruit,
 * and a large slime (2) that can be fed items to warp them into other items.
 */
public class EndoplasmEntity extends Slime {

    /**
     * setSize clamps every requested size into the range these two values span.
     */
    public static final int SIZE_SMALL = 1;
    public static final int SIZE_LARGE = 2;

    /** Ticks a small Endoplasm takes to grow large. */
    public static final int GROWTH_TICKS = 24_000;
    /** Ticks an Endoplasm is paused while an item warps. */
    public static final int WARP_TICKS = 80;

    /** Block form of the item being warped, synced to clients. */
    private static final EntityDataAccessor<Optional<BlockState>> DATA_WARP_BLOCK = SynchedEntityData
        .defineId(EndoplasmEntity.class, EntityDataSerializers.OPTIONAL_BLOCK_STATE);

    /**
     * Growth accumulated by a small Endoplasm; chorus fruit adds to it, and tick resets it to 0
     * when the mob grows.
     */
    private int growthTicks;
    /**
     * Ticks left in the current warp; any value above 0 means warping, which freezes the mob and
     * skips growth.
     */
    private int warpCountdown;
    /**
     * Number of items fed into the current warp, which is how many outputs finishWarp drops; 0
     * when idle.
     */
    private int warpCount;
    /**
     * Count-1 copy of the most recently fed input; its block form is what clients are shown.
     */
    private ItemStack warpInput = ItemStack.EMPTY;
    /**
     * The item every queued feed turns into; empty when idle, and during a warp a new feed is
     * accepted only if it yields this same item.
     */
    private ItemStack warpOutput = ItemStack.EMPTY;
    /**
     * Set by the bucket item; it keeps the mob from despawning and is saved with it.
     */
    private boolean fromBucket;

    public EndoplasmEntity(EntityType<? extends EndoplasmEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The synced slot has to be defined here before any get or set can use it; it starts
        // empty.
        builder.define(DATA_WARP_BLOCK, Optional.empty());
    }

    /** The block form of the item being warped, or null if there is none. */
    public BlockState getWarpBlock() {
        return entityData.get(DATA_WARP_BLOCK).orElse(null);
    }

    /**
     * Publishes the default block state of the stack's block to clients, or empty when the item is
     * not a BlockItem, so fed stone syncs a block while a fed stick syncs nothing.
     */
    private void syncWarpBlock(ItemStack output) {
        entityData.set(DATA_WARP_BLOCK, output.getItem() instanceof BlockItem blockItem
            ? Optional.of(blockItem.getBlock().defaultBlockState())
            : Optional.empty());
    }

    public static AttributeSupplier.Builder createAttributes() {
        // These large-size values are the registered defaults; setSize then rewrites health, speed
        // and attack damage for the actual size.
        return Monster.createMonsterAttributes()
            .add(Attributes.MAX_HEALTH, 24.0)
            .add(Attributes.MOVEMENT_SPEED, 0.3)
            .add(Attributes.ATTACK_DAMAGE, 1.0)
            .add(Attributes.FOLLOW_RANGE, 16.0);
    }

    @Override
    public void setSize(int size, boolean fullHeal) {
        // setSize(4) becomes 2 and setSize(0) becomes 1.
        size = Math.max(SIZE_SMALL, Math.min(SIZE_LARGE, size));
        super.setSize(size, fullHeal);

        boolean large = size >= SIZE_LARGE;
        // Applied after super.setSize so these values replace whatever the superclass set for the
        // size.
        getAttribute(Attributes.MAX_HEALTH).setBaseValue(large ? 24.0 : 12.0);
        getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(large ? 0.3 : 0.4);
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(large ? 3.0 : 1.0);
        xpReward = large ? 4 : 1;

        // Healing reads getMaxHealth after the base value changed, so a large one heals to 24 and
        // a small one to 12.
        if (fullHeal) {
            setHealth(getMaxHealth());
        }
    }

    /** Whether this is a large Endoplasm; only large Endoplasms can warp items. */
    public boolean isLarge() {
        return getSize() >= SIZE_LARGE;
    }

    @Override
    protected ParticleOptions getParticleType() {
        // Goo item particles replace the default slime particles.
        return new ItemParticleOption(ParticleTypes.ITEM, EndoplasmMod.ENDOPLASM_GOO);
    }

    @Override
    public SpawnGroupData finalizeSpawn(
        ServerLevelAccessor serverLevelAccessor,
        DifficultyInstance difficultyInstance,
        EntitySpawnReason entitySpawnReason,
        SpawnGroupData spawnGroupData
    ) {
        SpawnGroupData data = super.finalizeSpawn(
            serverLevelAccessor,
            difficultyInstance,
            entitySpawnReason,
            spawnGroupData
        );
        // Bucket spawns always come out large; any other reason rolls once, and a float below 0.3
        // gives a small one, so about 30 in 100 such spawns start small.
        if (entitySpawnReason == EntitySpawnReason.BUCKET) {
            setSize(SIZE_LARGE, true);
        } else {
            // most natural spawns are already large Endoplasms;
            // a minority are small ones that grow over time
            setSize(serverLevelAccessor.getRandom().nextFloat() < 0.3f
                ? SIZE_SMALL
                : SIZE_LARGE,
                true);
        }
        return data;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput valueOutput) {
        super.addAdditionalSaveData(valueOutput);
        // Growth, warp progress and the bucket flag are saved so a reload resumes where it
        // stopped.
        valueOutput.putInt("GrowthTicks", growthTicks);
        valueOutput.putBoolean("FromBucket", fromBucket);
        valueOutput.putInt("WarpCountdown", warpCountdown);
        valueOutput.putInt("WarpCount", warpCount);
        // Items are stored only by registry id, with an empty string meaning no item; stack counts
        // and components are not written.
        valueOutput.putString("WarpItem", warpOutput.isEmpty()
            ? ""
            : BuiltInRegistries.ITEM.getKey(warpOutput.getItem()).toString());
        valueOutput.putString("WarpInputItem", warpInput.isEmpty()
            ? ""
            : BuiltInRegistries.ITEM.getKey(warpInput.getItem()).toString());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput valueInput) {
        super.readAdditionalSaveData(valueInput);
        growthTicks = valueInput.getIntOr("GrowthTicks", 0);
        fromBucket = valueInput.getBooleanOr("FromBucket", false);
        warpCountdown = valueInput.getIntOr("WarpCountdown", 0);
        warpCount = valueInput.getIntOr("WarpCount", 0);
        // Both stacks are cleared first, so no stale stack survives when the saved ids are blank.
        warpOutput = ItemStack.EMPTY;
        warpInput = ItemStack.EMPTY;
        String warpItem = valueInput.getStringOr("WarpItem", "");
        // Stacks are rebuilt only while a warp holds items, that is warpCount above 0 and a
        // non-empty output id; warpCountdown is restored either way.
        if (!warpItem.isEmpty() && warpCount > 0) {
            // Each restored stack is a fresh count-1 stack of the item with default components.
            Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(warpItem));
            warpOutput = new ItemStack(item);
            String warpInputItem = valueInput.getStringOr("WarpInputItem", "");
            if (!warpInputItem.isEmpty()) {
                warpInput = new ItemStack(
                    BuiltInRegistries.ITEM.getValue(Identifier.parse(warpInputItem)));
            }
            // The synced slot is not among the saved values, so it is rebuilt here from the
            // restored input.
            syncWarpBlock(warpInput);
        }
    }

    /** Whether this Endoplasm was spawned from a {@link EndoplasmBucketItem}. */
    public boolean isFromBucket() {
        return fromBucket;
    }

    public void setFromBucket(boolean fromBucket) {
        this.fromBucket = fromBucket;
    }

    @Override
    public boolean requiresCustomPersistence() {
        // Bucket-spawned mobs count as persistent on top of whatever the superclass requires.
        return super.requiresCustomPersistence() || fromBucket;
    }

    @Override
    public boolean removeWhenFarAway(double distanceSqr) {
        // Only wild, unnamed Endoplasms may despawn when far away; the distance value itself is
        // not consulted.
        return !fromBucket && !hasCustomName();
    }

    @Override
    public void tick() {
        super.tick();
        // Warping and growth run only on the server; clients see the results through synced data
        // and size.
        if (level().isClientSide()) {
            return;
        }

        if (warpCountdown > 0) {
            // Horizontal motion is cancelled every tick while vertical speed is kept, so a warping
            // Endoplasm still falls but does not slide.
            setDeltaMovement(0.0, getDeltaMovement().y, 0.0);
            warpCountdown--;
            // finishWarp runs on the tick the countdown reaches 0; the return below skips growth
            // for every warping tick.
            if (warpCountdown == 0) {
                finishWarp();
            }
            return;
        }

        // Growth runs only for small ones; five chorus fruits (5 × 4800 = 24000) make it grow on
        // the next tick, and setSize heals it to the large maximum.
        if (!isLarge()) {
            growthTicks++;
            if (growthTicks >= GROWTH_TICKS) {
                growthTicks = 0;
                setSize(SIZE_LARGE, true);
                level().playSound(
                    null,
                    blockPosition(),
                    SoundEvents.SLIME_SQUISH,
                    SoundSource.HOSTILE,
                    1.0f,
                    0.6f
                );
            }
        }
    }

    /** Whether this Endoplasm is currently warping an item into its output. */
    public boolean isWarping() {
        return warpCountdown > 0;
    }

    @Override
    protected boolean isImmobile() {
        // freeze when currently warping an item
        return super.isImmobile() || isWarping();
    }

    @Override
    protected boolean isDealsDamage() {
        // small Endoplasms deal damage too
        return isEffectiveAi();
    }

    @Override
    protected void dealDamage(LivingEntity target) {
        // Damage is dealt only on the server, and hurtServer needs the ServerLevel.
        if (!(level() instanceof ServerLevel serverLevel)) {
            return;
        }

        // only hit while alive, and only targets in reach and in sight
        if (!isAlive() || !isWithinMeleeAttackRange(target) || !hasLineOfSight(target)) {
            return;
        }

        DamageSource damageSource = damageSources().mobAttack(this);
        // Sound, enchantment effects and teleporting follow only a hit that hurtServer reports as
        // landed.
        if (target.hurtServer(serverLevel, damageSource, getAttackDamage())) {
            // nextFloat minus nextFloat lies between -1 and 1, so the pitch falls between 0.8 and
            // 1.2.
            playSound(SoundEvents.SLIME_ATTACK, 1.0f, (random.nextFloat() - random.nextFloat()) * 0.2f + 1.0f);
            EnchantmentHelper.doPostAttackEffects(serverLevel, target, damageSource);
            // large Endoplasms sometimes teleport their target on impact
            if (isLarge() && random.nextFloat() < 0.5f) {
                teleportTarget(target);
            }
        }
    }

    /** Teleports a struck target to a random nearby location. */
    private void teleportTarget(LivingEntity target) {
        double ox = target.getX();
        double oy = target.getY();
        double oz = target.getZ();

        // Up to 16 random spots are tried, and the first one randomTeleport accepts wins; if every
        // try fails, the target stays where it was.
        for (int attempt = 0; attempt < 16; attempt++) {
            // Horizontal offsets fall within 8 blocks either way, and vertical offsets run from -8
            // to 7, clamped between the world's lowest and highest block rows.
            double nx = ox + (target.getRandom().nextDouble() - 0.5) * 16.0;
            double ny = Mth.clamp(
                oy + (target.getRandom().nextInt(16) - 8),
                level().getMinY(),
                level().getMinY() + level().getHeight() - 1
            );
            double nz = oz + (target.getRandom().nextDouble() - 0.5) * 16.0;

            // A riding target is dismounted before each try so it can be moved.
            if (target.isPassenger()) {
                target.stopRiding();
            }

            if (target.randomTeleport(nx, ny, nz, true)) {
                // The first sound plays at the old position, and the second comes from the target
                // at its new one.
                level().playSound(null, ox, oy, oz, SoundEvents.CHORUS_FRUIT_TELEPORT, SoundSource.HOSTILE, 1.0f, 1.0f);
                target.playSound(SoundEvents.ENDERMAN_TELEPORT, 1.0f, 1.0f);
                return;
            }
        }
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);

        // scoop a large Endoplasm into a bucket
        if (isLarge() && held.is(Items.BUCKET) && isAlive()) {
            // Only the server changes inventories and removes the mob; the client just returns
            // success.
            if (!level().isClientSide()) {
                ItemStack bucket = new ItemStack(EndoplasmMod.ENDOPLASM_BUCKET);
                playSound(SoundEvents.BUCKET_FILL_AXOLOTL, 1.0f, 1.0f);
                // One empty bucket is used even in creative; the filled one replaces the hand when
                // that stack runs out, otherwise it goes into the inventory, and it is dropped
                // when the inventory is full.
                held.shrink(1);
                if (held.isEmpty()) {
                    player.setItemInHand(hand, bucket);
                } else if (!player.getInventory().add(bucket)) {
                    player.drop(bucket, false);
                }
                // Pending warp output is dropped before the mob is removed, so fed items are not
                // lost by scooping.
                if (isWarping()) {
                    finishWarp();
                }
                discard();
            }
            return InteractionResult.SUCCESS;
        }

        // feed chorus fruit to grow a small Endoplasm more quickly
        if (!isLarge() && held.is(Items.CHORUS_FRUIT)) {
            if (level() instanceof ServerLevel serverLevel) {
                // Each fruit adds 4800 ticks, a fifth of GROWTH_TICKS.
                growthTicks += GROWTH_TICKS / 5;
                // Creative players keep the fruit.
                if (!player.getAbilities().instabuild) {
                    held.shrink(1);
                }
                playSound(SoundEvents.CHORUS_FRUIT_TELEPORT, 0.6f, 1.4f);
                serverLevel.sendParticles(
                    ParticleTypes.PORTAL,
                    getX(),
                    getY(0.6),
                    getZ(),
                    12,
                    0.3,
                    0.3,
                    0.3,
                    0.1
                );
            }
            return InteractionResult.SUCCESS;
        }

        // start warping an item into its output on large Endoplasms
        if (isLarge()) {
            // An empty result means the held item has no warp, and the interaction falls through
            // to the superclass.
            ItemStack output = WarpRecipes.warp(held);
            // A warp starts when idle; during a warp only items with the same output join it, so
            // feeding a different recipe mid-warp falls through.
            if (!output.isEmpty() && (!isWarping() || warpOutput.getItem() == output.getItem())) {
                if (!level().isClientSide()) {
                    warpInput = held.copyWithCount(1);
                    if (!player.getAbilities().instabuild) {
                        held.shrink(1);
                    }
                    warpOutput = output;
                    // Each feed adds one output and restarts the full 80-tick countdown, so feeds
                    // less than 80 ticks apart keep the mob frozen and batch their outputs.
                    warpCount++;
                    warpCountdown = WARP_TICKS;
                    syncWarpBlock(warpInput);
                    // Pitch rises 0.03 per queued item up to 12: 0.73 for the first feed and 1.06
                    // from the twelfth on.
                    playSound(
                        SoundEvents.SLIME_SQUISH,
                        1.0f,
                        0.7f + Math.min(warpCount, 12) * 0.03f
                    );
                }
                return InteractionResult.SUCCESS;
            }
        }

        return super.mobInteract(player, hand);
    }

    /** Disgorges all currently-warping items once a warp finishes. */
    private void finishWarp() {
        // drop the warped items in stacks of at most their max stack size
        if (level() instanceof ServerLevel serverLevel && !warpOutput.isEmpty()) {
            // At least one output drops even if warpCount is 0; for example, 70 queued items with
            // a max stack of 64 drop as 64 and then 6.
            int remaining = Math.max(warpCount, 1);
            while (remaining > 0) {
                int stackSize = Math.min(warpOutput.getMaxStackSize(), remaining);
                spawnAtLocation(serverLevel, warpOutput.copyWithCount(stackSize));
                remaining -= stackSize;
            }
        }

        // The sound and reset run even with no output; warpCountdown is left alone because tick
        // reaches this only at 0 and scooping discards the mob right after.
        playSound(SoundEvents.SLIME_SQUISH, 1.0f, 1.1f);
        warpInput = ItemStack.EMPTY;
        warpOutput = ItemStack.EMPTY;
        warpCount = 0;
        entityData.set(DATA_WARP_BLOCK, Optional.empty());
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        // The small-slime sound is chosen when Slime reports this one as tiny; the death and jump
        // sounds below use the same choice.
        return isTiny() ? SoundEvents.SLIME_HURT_SMALL : SoundEvents.SLIME_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return isTiny() ? SoundEvents.SLIME_DEATH_SMALL : SoundEvents.SLIME_DEATH;
    }

    @Override
    protected SoundEvent getJumpSound() {
        return isTiny() ? SoundEvents.SLIME_JUMP_SMALL : SoundEvents.SLIME_JUMP;
    }

}
