// Stand-in for Minecraft's Item.
package net.minecraft.item;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;

public class Item {

    private ResourceLocation registryName;
    private int maxDamage;

    /**
     * Renaming works here; Forge throws once a name is set.
     */
    public Item setRegistryName(String name) {
        registryName = new ResourceLocation(name);
        return this;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public boolean func_150897_b(IBlockState state) {
        return false;
    }
}
