// Stand-in for Minecraft: attributes are named by string here.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final String ATTACK_DAMAGE = "attack_damage";
    public static final String FOLLOW_RANGE = "follow_range";
    public static final String MAX_HEALTH = "max_health";
    public static final String MOVEMENT_SPEED = "movement_speed";
}
