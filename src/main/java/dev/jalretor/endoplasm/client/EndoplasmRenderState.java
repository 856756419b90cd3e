package dev.jalretor.endoplasm.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Render state for the endoplasm.
 *
 * <p>Carries the slime-style squish/size fields plus the entity's current warp block. While a
 * warp block is set, {@link EndoplasmInnerModel} hides its body parts and
 * {@link EndoplasmWarpLayer} draws the block instead. Filled in by
 * {@link EndoplasmRenderer#extractRenderState}.
 */
@Environment(EnvType.CLIENT)
public class EndoplasmRenderState extends LivingEntityRenderState {
    /**
     * Interpolated between ticks by the renderer.
     */
    public float squish;
    /**
     * Starts at 1 so scale and shadow radius are sane before the first extract.
     */
    public int size = 1;
    // The held block, drawn as a cube by EndoplasmWarpLayer; null when nothing is held.
    public BlockState warpBlock = null;
}
