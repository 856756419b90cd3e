// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.rendertype.RenderTypes.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class SubmitNodeCollector {
    public final List<Submit> submits = new ArrayList<>();

    /** A model or model part, with its render type and, for a part, its sprite. */
    public record Submit(Object model, RenderType renderType, TextureAtlasSprite sprite) { }
    /**
     * The order is ignored and submits stay in call order, whereas Minecraft's collector groups
     * submissions by it.
     */
    public SubmitNodeCollector order(int order) { return this; }

    public <S> void submitModel(EntityModel<? super S> model, S state, PoseStack poseStack, RenderType renderType, int light, int overlay, int outlineColor, Object crumbling) {
        submits.add(new Submit(model, renderType, null));
    }

    public void submitModelPart(ModelPart part, PoseStack poseStack, RenderType renderType, int light, int overlay, TextureAtlasSprite sprite) {
        submits.add(new Submit(part, renderType, sprite));
    }
}
