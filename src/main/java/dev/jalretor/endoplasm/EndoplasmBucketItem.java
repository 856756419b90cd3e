/*
 * Turns a use on a block face into a live Endoplasm in the block space next to that face, then
 * plays a pouring sound and swaps the held bucket for an empty one. All of this runs on the
 * server; the client side only reports success so the hand swings.
 */
package dev.jalretor.endoplasm;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * A bucket of Endoplasm. Used on a block face, it releases a live
 * large Endoplasm slime and leaves behind an empty bucket.
 */
public class EndoplasmBucketItem extends Item {

    public EndoplasmBucketItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        if (level instanceof ServerLevel serverLevel) {
            Player player = context.getPlayer();
            Direction face = context.getClickedFace();
            // The mob goes into the space beside the clicked face, not inside the clicked block;
            // clicking the top of a block at y 64 spawns it at y 65.
            BlockPos spawnPos = context.getClickedPos().relative(face);

            EndoplasmEntity mob = EndoplasmMod.ENDOPLASM.spawn(
                serverLevel,
                entity -> {
                    // finalizeSpawn with the BUCKET reason also picks the large size, so both
                    // paths agree on a large mob.
                    entity.setSize(EndoplasmEntity.SIZE_LARGE, true);
                    // Makes the mob persistent, through requiresCustomPersistence and
                    // removeWhenFarAway in EndoplasmEntity.
                    entity.setFromBucket(true);
                },
                spawnPos,
                EntitySpawnReason.BUCKET,
                true,
                false
            );

            // A failed spawn passes, so the bucket stays full and no sound plays.
            if (mob == null) {
                return InteractionResult.PASS;
            }

            serverLevel.playSound(
                null,
                spawnPos,
                SoundEvents.BUCKET_EMPTY_AXOLOTL,
                SoundSource.NEUTRAL,
                1.0f,
                1.0f
            );

            ItemStack used = context.getItemInHand();
            if (player != null) {
                // createFilledResult decides whether the used stack is consumed; whatever it
                // returns replaces the contents of the hand that was used.
                ItemStack emptied = ItemUtils.createFilledResult(
                    used,
                    player,
                    new ItemStack(Items.BUCKET)
                );
                player.setItemInHand(context.getHand(), emptied);
            }

            return InteractionResult.SUCCESS;
        }
        return InteractionResult.SUCCESS;
    }

}
