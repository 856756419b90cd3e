// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import java.util.Map;

public class ValueOutput {
    private final Map<String, Object> values;

    public ValueOutput(Map<String, Object> values) { this.values = values; }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
}
