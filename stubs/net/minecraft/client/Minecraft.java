// Stand-in for Minecraft: each block state's particle sprite is named after the block.
package net.minecraft.client;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * Returns a new manager on each call, whereas the game returns its one model manager.
     */
    public ModelManager getModelManager() { return new ModelManager(); }

    public static final class ModelManager {
        public ModelManager getBlockStateModelSet() { return this; }

        public Material getParticleMaterial(BlockState state) {
            Identifier block = state.block().id();
            return new Material(new TextureAtlasSprite(new TextureAtlasSprite.Contents(
                Identifier.fromNamespaceAndPath(block.namespace(), "block/" + block.path()))));
        }
    }

    public record Material(TextureAtlasSprite sprite) { }
}
