// Stand-in for Minecraft.
package net.minecraft.network.syncher;

import java.util.Optional;

import net.minecraft.world.level.block.state.BlockState;

public final class EntityDataSerializers {
    public static final Serializer<Integer> INT = new Serializer<>();
    public static final Serializer<Optional<BlockState>> OPTIONAL_BLOCK_STATE = new Serializer<>();

    public static final class Serializer<T> { }
}
