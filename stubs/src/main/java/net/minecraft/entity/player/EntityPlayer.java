// Stand-in for Minecraft's EntityPlayer.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.item.ItemStack;

public class EntityPlayer extends Entity {

    public final InventoryPlayer field_71071_by = new InventoryPlayer();

    private final Map<String, IAttributeInstance> attributes = new HashMap<>();

    /**
     * Any name gets an instance here; Minecraft returns null for unregistered attributes.
     */
    public IAttributeInstance func_110148_a(String attribute) {
        return attributes.computeIfAbsent(attribute, name -> new IAttributeInstance());
    }

    public ItemStack func_184614_ca() {
        return field_71071_by.field_70462_a.get(field_71071_by.field_70461_c);
    }
}
