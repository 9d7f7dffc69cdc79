// Stand-in for Minecraft's CompoundTag: named values; numbers read across types, a missing key reads 0.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps named values in a hash map and stores any object, where Minecraft stores only tags; copy
 * shares its values with the original, whereas Minecraft's copy is deep.
 */
public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number number ? number.intValue() : 0;
    }

    public float m_128457_(String key) {
        return values.get(key) instanceof Number number ? number.floatValue() : 0.0F;
    }

    public boolean m_128471_(String key) {
        return m_128451_(key) != 0;
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    /** Values put here are not changed afterwards (strings, numbers, unmodifiable lists). */
    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    /** True when this tag holds each entry of part. */
    public boolean containsAll(CompoundTag part) {
        return part.values.entrySet().stream().allMatch(entry -> Objects.equals(entry.getValue(), values.get(entry.getKey())));
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tag.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
