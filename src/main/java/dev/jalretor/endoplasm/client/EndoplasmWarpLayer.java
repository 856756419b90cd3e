package dev.jalretor.endoplasm.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.jalretor.endoplasm.EndoplasmMod;

import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Renders the endoplasm's currently-held warp block as a cube built from six model-part faces,
 * textured with the block's particle sprite from the block atlas.
 */
@Environment(EnvType.CLIENT)
public class EndoplasmWarpLayer extends RenderLayer<EndoplasmRenderState, EndoplasmModel> {
    /**
     * Scale applied to the held-block cube.
     */
    private static final float SIZE = 0.35F;

    /**
     * Static, so the info line is logged once for the whole session, not once per renderer.
     */
    private static boolean loggedFirstDraw;

    /**
     * The six-face cube part the held block is drawn with.
     */
    private final ModelPart cube = buildCubePart();

    public EndoplasmWarpLayer(final RenderLayerParent<EndoplasmRenderState, EndoplasmModel> renderer) {
        super(renderer);
    }

    /**
     * Builds the cube from six zero-thickness 16x16 planes, each rotated into place from the
     * north-facing plane and showing only its outward side.
     */
    private static ModelPart buildCubePart() {
        final MeshDefinition mesh = new MeshDefinition();
        final PartDefinition root = mesh.getRoot();
        // Each face is the same north plane rotated about the cube's center. For example, south is
        // turned π about y and up is turned −π/2 about x.
        root.addOrReplaceChild("north", slab(), PartPose.ZERO);
        root.addOrReplaceChild("south", slab(), PartPose.rotation(0.0F, Mth.PI, 0.0F));
        root.addOrReplaceChild("west", slab(), PartPose.rotation(0.0F, Mth.HALF_PI, 0.0F));
        root.addOrReplaceChild("east", slab(), PartPose.rotation(0.0F, -Mth.HALF_PI, 0.0F));
        root.addOrReplaceChild("down", slab(), PartPose.rotation(Mth.HALF_PI, 0.0F, 0.0F));
        root.addOrReplaceChild("up", slab(), PartPose.rotation(-Mth.HALF_PI, 0.0F, 0.0F));
        // A 16x16 texture size lets each 16x16 face cover the full UV range. The sprite passed at
        // submit then narrows that range to the block's atlas region.
        return LayerDefinition.create(mesh, 16, 16).bakeRoot();
    }

    private static CubeListBuilder slab() {
        return CubeListBuilder.create().texOffs(0, 0)
            .addBox(-8.0F, -8.0F, -8.0F, 16.0F, 16.0F, 0.0F, Set.of(Direction.NORTH));
    }

    @Override
    public void submit(
        final PoseStack poseStack,
        final SubmitNodeCollector submitNodeCollector,
        final int light,
        final EndoplasmRenderState state,
        final float yRot,
        final float xRot
    ) {
        BlockState block = state.warpBlock;
        // With no block held, nothing is drawn here, and the inner model shows the body instead.
        if (block == null || state.isInvisible) return;

        // All six faces use the particle sprite, so blocks whose sides differ show one texture
        // everywhere.
        final TextureAtlasSprite sprite = Minecraft.getInstance().getModelManager()
            .getBlockStateModelSet()
            .getParticleMaterial(block)
            .sprite();

        if (!loggedFirstDraw) {
            loggedFirstDraw = true;
            EndoplasmMod.LOGGER.info("Endoplasm warp visual active (modelpart pipeline): drawing {} via sprite {}", block, sprite.contents().name());
        }

        poseStack.pushPose();
        // The translation comes before the scale, so the 1.25 offset is not shrunk by SIZE.
        poseStack.translate(0.0F, 1.25F, 0.0F);
        // Negative x/y flip the model-space axes back to world orientation.
        poseStack.scale(-SIZE, -SIZE, SIZE);
        submitNodeCollector.submitModelPart(
            this.cube,
            poseStack,
            RenderTypes.entityCutout(TextureAtlas.LOCATION_BLOCKS),
            light,
            OverlayTexture.NO_OVERLAY,
            sprite
        );
        // Pairs with pushPose so the outer layer receives the pose unchanged.
        poseStack.popPose();
    }
}
