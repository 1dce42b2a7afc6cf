// Stand-in for Minecraft's SharedMonsterAttributes.
package net.minecraft.entity;

/** An attribute stands here as its name. */
public class SharedMonsterAttributes {

    public static final String field_111263_d = "generic.movementSpeed";

    public static final String field_111266_c = "generic.knockbackResistance";
}
