// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public class ForgeRegistries {

    /**
     * A plain list here; Forge's is a keyed registry.
     */
    public static final List<Item> ITEMS = new ArrayList<>();
}
