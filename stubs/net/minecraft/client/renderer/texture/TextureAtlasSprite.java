// Stand-in for Minecraft.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record TextureAtlasSprite(Contents contents) {
    public record Contents(Identifier name) { }
}
