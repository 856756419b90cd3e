// Stand-in for Minecraft: the cubes are not drawn, so none are kept.
package net.minecraft.client.model.geom.builders;

import java.util.Set;

import net.minecraft.core.Direction;

public final class CubeListBuilder {
    public static CubeListBuilder create() { return new CubeListBuilder(); }
    public CubeListBuilder texOffs(int u, int v) { return this; }
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) { return this; }
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, Set<Direction> faces) { return this; }
}
