// Stand-in for Minecraft's NBTTagCompound.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** A getter gives the empty value for an absent name. */
public class NBTTagCompound {

    private final Map<String, Object> values = new HashMap<>();

    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    public void func_74780_a(String key, double value) {
        values.put(key, value);
    }

    public void func_74772_a(String key, long value) {
        values.put(key, value);
    }

    public void func_74782_a(String key, NBTTagList value) {
        values.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        values.put(key, value);
    }

    public void func_82580_o(String key) {
        values.remove(key);
    }

    public boolean func_74767_n(String key) {
        return get(key, false);
    }

    public String func_74779_i(String key) {
        return get(key, "");
    }

    public int func_74762_e(String key) {
        return get(key, 0);
    }

    public double func_74769_h(String key) {
        return get(key, 0.0);
    }

    /**
     * The type argument is ignored here; Minecraft returns an empty list unless the stored list
     * holds that tag type.
     */
    public NBTTagList func_150295_c(String key, int type) {
        return get(key, new NBTTagList());
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T absent) {
        return (T) values.getOrDefault(key, absent);
    }
}
