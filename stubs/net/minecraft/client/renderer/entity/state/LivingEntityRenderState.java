// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState {
    public boolean isInvisible;
    public int outlineColor;
    public float shadowRadius;
}
