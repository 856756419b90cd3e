// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;

public abstract class Level {
    private final Random random = new Random();
    private final List<Entity> entities = new ArrayList<>();
    private final List<SoundEvent> sounds = new ArrayList<>();
    private Difficulty difficulty = Difficulty.NORMAL;

    /**
     * Always false here; Minecraft reports true on the client.
     */
    public boolean isClientSide() { return false; }
    public Random getRandom() { return random; }
    public Difficulty getDifficulty() { return difficulty; }
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
    /**
     * Fixed 0 and 256 here; Minecraft takes these from the dimension type.
     */
    public int getMinY() { return 0; }
    public int getHeight() { return 256; }
    public void addFreshEntity(Entity entity) { entities.add(entity); }
    public List<Entity> getEntities() { return entities; }
    public List<SoundEvent> getSounds() { return sounds; }
    public void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) { sounds.add(sound); }

    public void playSound(Entity source, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {
        sounds.add(sound);
    }
}
