// Stand-in of the host (Minecraft 1.16.5): a stack's tag of named values; booleans are kept as bytes.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundNBT {
    /**
     * This map holds only int and byte values, sorted by key, while the game's tag also holds
     * strings, lists and nested compounds.
     */
    private final Map<String, Number> values = new TreeMap<>();

    /** putInt */
    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    /** getInt, 0 when absent */
    public int func_74762_e(String key) {
        return values.getOrDefault(key, 0).intValue();
    }

    /** putBoolean */
    public void func_74757_a(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    /** getBoolean, false when absent */
    public boolean func_74767_n(String key) {
        return func_74762_e(key) != 0;
    }

    /** contains */
    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    public CompoundNBT copy() {
        CompoundNBT copy = new CompoundNBT();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundNBT && ((CompoundNBT) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("{");
        values.forEach((key, value) -> s.append(s.length() > 1 ? "," : "").append(key).append(':')
            .append(value).append(value instanceof Byte ? "b" : ""));
        return s.append('}').toString();
    }
}
