// Stand-in for Minecraft's IAttributeInstance, here a class.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class IAttributeInstance {

    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public void func_111121_a(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.func_111167_a(), modifier) != null) {
            throw new IllegalArgumentException("modifier " + modifier.func_111167_a() + " is applied already");
        }
    }

    public void func_188479_b(UUID id) {
        modifiers.remove(id);
    }

    /**
     * A live view in insertion order here; Minecraft returns a new set.
     */
    public Collection<AttributeModifier> func_111122_c() {
        return modifiers.values();
    }
}
