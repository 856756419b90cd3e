// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public final class AttributeSupplier {
    public static final class AttributeInstance {
        private double value;

        public AttributeInstance(double value) { this.value = value; }
        /**
         * Same as the base value here; Minecraft also applies modifiers.
         */
        public double getValue() { return value; }
        public void setBaseValue(double value) { this.value = value; }
    }

    public static final class Builder {
        public final Map<String, Double> values = new HashMap<>();

        public Builder add(String attribute, double value) {
            values.put(attribute, value);
            return this;
        }
    }
}
