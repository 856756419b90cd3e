// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final List<ItemStack> inventory = new ArrayList<>();
    private final Abilities abilities = new Abilities();

    public Player(Level level) { super(null, level); }
    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    /** The inventory never fills here. */
    public List<ItemStack> getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    /**
     * Ignores throwRandomly and sets no motion; Minecraft throws the stack away from the player.
     */
    public void drop(ItemStack stack, boolean throwRandomly) { level().addFreshEntity(new ItemEntity(level(), getX(), getY(), getZ(), stack)); }

    public static final class Abilities {
        public boolean instabuild;
    }
}
