// Stand-in for Fabric API.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public final class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTab>, Event> EVENTS = new HashMap<>();

    public static Event modifyOutputEvent(ResourceKey<CreativeModeTab> tab) { return EVENTS.computeIfAbsent(tab, key -> new Event()); }

    /**
     * Lists only items that listeners add; the game's tab would also hold its own items.
     */
    public static List<Item> output(ResourceKey<CreativeModeTab> tab) {
        List<Item> items = new ArrayList<>();
        modifyOutputEvent(tab).listeners.forEach(listener -> listener.accept(items::add));
        return items;
    }

    public static final class Event {
        private final List<Consumer<Consumer<Item>>> listeners = new ArrayList<>();

        public void register(Consumer<Consumer<Item>> listener) { listeners.add(listener); }
    }
}
