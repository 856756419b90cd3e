/*
 * Renders a size 2 endoplasm through the renderer that the client entrypoint registers, into a
 * collector that records each submit. It checks the shadow, which model parts are visible and the
 * render types in three states: idle, warping obsidian and invisible.
 */
package dev.jalretor.endoplasm.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.jalretor.endoplasm.EndoplasmEntity;
import dev.jalretor.endoplasm.EndoplasmMod;
import dev.jalretor.endoplasm.Host;

import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class EndoplasmClientTest {
    @Test
    void rendersBodyOuterCubeAndTheWarpedBlock() {
        // Host.level() runs the entrypoints, which register the renderer looked up next.
        EndoplasmEntity endoplasm = Host.spawn(Host.level(), 2);
        EndoplasmRenderer renderer = (EndoplasmRenderer) EntityRendererRegistry.get(EndoplasmMod.ENDOPLASM).create(new EntityRendererProvider.Context());

        SubmitNodeCollector submitted = new SubmitNodeCollector();
        assertEquals(0.5f, renderer.render(endoplasm, new PoseStack(), submitted, 0).shadowRadius);
        assertEquals(List.of(true, true, true, true), visibleParts(renderer));
        // Idle, it gives two submits of its texture: cutout first, then translucent.
        assertEquals(List.of(RenderTypes.entityCutout(EndoplasmRenderer.TEXTURE), RenderTypes.entityTranslucent(EndoplasmRenderer.TEXTURE)),
            submitted.submits.stream().map(SubmitNodeCollector.Submit::renderType).toList());

        // Feeding one obsidian to a large endoplasm starts a warp.
        endoplasm.interact(Host.player(endoplasm.level(), Items.OBSIDIAN, 1), InteractionHand.MAIN_HAND);
        List<SubmitNodeCollector.Submit> warping = render(renderer, endoplasm);
        // While warping, all four model parts are hidden.
        assertEquals(List.of(false, false, false, false), visibleParts(renderer));
        assertEquals(3, warping.size());
        // The middle of the three submits draws from the block atlas in cutout. Its sprite is
        // obsidian's particle sprite, named block/obsidian.
        assertEquals(RenderTypes.entityCutout(TextureAtlas.LOCATION_BLOCKS), warping.get(1).renderType());
        assertEquals(Identifier.parse("block/obsidian"), warping.get(1).sprite().contents().name());

        endoplasm.setInvisible(true);
        // When invisible, one submit remains.
        assertEquals(1, render(renderer, endoplasm).size());
    }

    private static List<SubmitNodeCollector.Submit> render(EndoplasmRenderer renderer, EndoplasmEntity endoplasm) {
        SubmitNodeCollector submitted = new SubmitNodeCollector();
        renderer.render(endoplasm, new PoseStack(), submitted, 0);
        return submitted.submits;
    }

    private static List<Boolean> visibleParts(EndoplasmRenderer renderer) {
        // getChild throws for an absent part, so a renamed part fails here instead of reading
        // false.
        return Stream.of("cube", "right_eye", "left_eye", "mouth").map(part -> renderer.getModel().root().getChild(part).visible).toList();
    }
}
