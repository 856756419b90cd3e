// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.Random;

import net.minecraft.world.Difficulty;

public interface ServerLevelAccessor {
    Random getRandom();

    Difficulty getDifficulty();
}
