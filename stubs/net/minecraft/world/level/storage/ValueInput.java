// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import java.util.Map;

public class ValueInput {
    private final Map<String, Object> values;

    public ValueInput(Map<String, Object> values) { this.values = values; }
    /**
     * Wrong-typed values throw here; Minecraft returns the fallback.
     */
    public int getIntOr(String key, int fallback) { return (int) values.getOrDefault(key, fallback); }
    public boolean getBooleanOr(String key, boolean fallback) { return (boolean) values.getOrDefault(key, fallback); }
    public String getStringOr(String key, String fallback) { return (String) values.getOrDefault(key, fallback); }
}
