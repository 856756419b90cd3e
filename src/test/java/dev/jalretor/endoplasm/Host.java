/*
 * Supplies tests with a ServerLevel, spawned endoplasms and item-holding players. Each test gets
 * its level through level() before spawning, and the first such call is the one that runs the
 * launch.
 */
package dev.jalretor.endoplasm;

import net.fabricmc.loader.launch.Launch;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Starts the mod once through the stand-in host, as the game does. */
public final class Host {
    private static boolean started;

    public static ServerLevel level() {
        if (!started) {
            // The flag is set before launching, so a failed launch throws only on that first call
            // and is not retried.
            started = true;
            try {
                Launch.main(new String[0]);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        ServerLevel level = new ServerLevel();
        // Every call returns a new level seeded with 7, so random spawns repeat.
        level.getRandom().setSeed(7);
        return level;
    }

    public static EndoplasmEntity spawn(ServerLevel level, EntitySpawnReason reason) {
        return EndoplasmMod.ENDOPLASM.spawn(level, entity -> { }, new BlockPos(0, 64, 0), reason, true, false);
    }

    public static EndoplasmEntity spawn(ServerLevel level, int size) {
        EndoplasmEntity entity = spawn(level, EntitySpawnReason.NATURAL);
        // The endoplasm spawns naturally and is then forced to the given size; setSize clamps
        // values outside 1 to 2.
        entity.setSize(size, true);
        return entity;
    }

    public static Player player(Level level, Item item, int count) {
        Player player = new Player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        return player;
    }
}
