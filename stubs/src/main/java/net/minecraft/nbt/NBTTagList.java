// Stand-in for Minecraft's NBTTagList.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList {

    private final List<NBTTagCompound> tags = new ArrayList<>();

    public void func_74742_a(NBTTagCompound tag) {
        tags.add(tag);
    }

    /**
     * Out of range throws; Minecraft doesn't.
     */
    public NBTTagCompound func_150305_b(int index) {
        return tags.get(index);
    }

    public int func_74745_c() {
        return tags.size();
    }
}
