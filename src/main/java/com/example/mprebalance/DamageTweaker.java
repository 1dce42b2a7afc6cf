/*
 * Rebalances three item families, matched by substrings of their registry names. On every update
 * tick of a player it first clears two attribute modifiers, re-adds them when a full matching set
 * is found, then writes a one-time attack damage entry into the NBT of the stack from
 * player.func_184614_ca(). On hurt events it overrides the damage dealt by laser bullet entities.
 * On tooltips it strips "Attack Damage" lines and adds gray text lines. The damage numbers in
 * onPlayerUpdate and onTooltip are separate literals and must be kept equal by hand.
 */
package com.example.mprebalance;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class DamageTweaker {

    /**
     * Fixed identity for the speed modifier, so removeModifiers can find and drop the one added on
     * the previous tick.
     */
    private static final UUID SPEED_UUID =
            UUID.fromString("11111111-1111-1111-1111-111111111111");

    /**
     * Fixed identity for the knockback modifier, used the same way as SPEED_UUID.
     */
    private static final UUID KB_UUID =
            UUID.fromString("22222222-2222-2222-2222-222222222222");

    @SubscribeEvent
    public void onPlayerUpdate(LivingEvent.LivingUpdateEvent event) {

        // The event fires for every living entity each tick, and anything that is not a player is
        // ignored.
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;

        EntityPlayer player = (EntityPlayer) event.getEntityLiving();

        // бонусы сета: сначала снимаем старые модификаторы
        removeModifiers(player);

        // The modifiers were cleared just before this, so a player who takes off a piece loses the
        // bonus on the next tick. Each re-add under the same UUID also starts from a cleared slot.
        // Only the first matching material applies, so multalic_crystal wins over the other two.
        if (fullSet(player, "multalic_crystal")) {

            applySpeed(player, 0.15); // 15%
            applyKnockback(player, 0.5);

        } else if (fullSet(player, "diremsium")) {

            applySpeed(player, 0.05); // 5%

        } else if (fullSet(player, "illenium")) {

            applySpeed(player, 0.05); // 5%
        }

        // ===== ОРУЖИЕ =====
        ItemStack stack = player.func_184614_ca();

        if (stack.func_190926_b()) return;

        ResourceLocation idRL = stack.func_77973_b().getRegistryName();
        if (idRL == null) return;

        String id = idRL.toString();

        // Once a stack carries the mp_damage_applied flag it is never rewritten, so changing the
        // numbers below leaves already-tagged stacks at their old value.
        if (stack.func_77942_o() && stack.func_77978_p().func_74767_n("mp_damage_applied")) {
            return;
        }

        double damage = 0;

        // The order matters only for ids that hold more than one material name, because the first
        // match picks the row of numbers.
        if (id.contains("multalic_crystal")) {
            damage = getDamage(id, 40, 50, 30);
        } else if (id.contains("diremsium")) {
            damage = getDamage(id, 35, 40, 25);
        } else if (id.contains("illenium")) {
            damage = getDamage(id, 30, 35, 20);
        }

        // Zero covers ids of none of the three materials, and tool kinds getDamage does not know,
        // such as "m:illenium_hoe"; those stacks are left untouched and unflagged.
        if (damage <= 0) return;

        applyAttribute(stack, damage);
    }

    /**
     * Picks by substring, testing sword first. "_axe" with its underscore does not match a plain
     * "x_pickaxe" id, so a pickaxe falls through to the tool value. For example, "m:diremsium_axe"
     * gives 40, "m:diremsium_pickaxe" gives 25, and anything else gives 0.
     */
    private double getDamage(String id, double sword, double axe, double tool) {
        if (id.contains("sword")) return sword;
        if (id.contains("_axe")) return axe;
        if (id.contains("pickaxe") || id.contains("shovel")) return tool;
        return 0;
    }

    /**
     * Replaces the stack's AttributeModifiers list with a single additive (operation 0) main-hand
     * attack damage entry holding the given amount, then sets the flag checked in onPlayerUpdate.
     * Any other modifiers the stack carried are dropped.
     */
    private void applyAttribute(ItemStack stack, double damage) {

        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }

        NBTTagCompound tag = stack.func_77978_p();

        tag.func_82580_o("AttributeModifiers");

        NBTTagList list = new NBTTagList();

        NBTTagCompound attr = new NBTTagCompound();
        attr.func_74778_a("AttributeName", "generic.attackDamage");
        attr.func_74778_a("Name", "Weapon modifier");
        attr.func_74778_a("Slot", "mainhand");
        attr.func_74768_a("Operation", 0);
        attr.func_74780_a("Amount", damage);

        // Every stack gets the same fixed UUID halves, so all weapons tagged here share one
        // modifier identity.
        attr.func_74772_a("UUIDMost", 12345);
        attr.func_74772_a("UUIDLeast", 67890);

        list.func_74742_a(attr);
        tag.func_74782_a("AttributeModifiers", list);

        // The flag is written after the list, so it only appears on stacks whose damage entry has
        // already been set.
        tag.func_74757_a("mp_damage_applied", true);
    }


    // ===== LASER ULTRA БАФ =====
    @SubscribeEvent
    public void onDamage(LivingHurtEvent event) {

        Entity projectile = event.getSource().func_76364_f();

        if (projectile == null) return;

        // Matching uses the full class name with the package included, so "infected" may come from
        // the package or from the simple name.
        String cls = projectile.getClass().getName();

        if (!cls.contains("EntityLaserBullet")) return;

        if (cls.contains("infected")) {
            // The amount is replaced, not scaled: every hit from a matching entity is set to
            // exactly 600 or 300, whatever it would have dealt.
            event.setAmount(600);
        } else {
            event.setAmount(300);
        }
    }

    /**
     * Returns false at the first stack in the loop that fails the func_190926_b check, has no
     * registry name, or lacks the material. It returns true only when every stack passes. An empty
     * list would also give true.
     */
    private boolean fullSet(EntityPlayer player, String material) {

        for (ItemStack stack : player.field_71071_by.field_70460_b) {

            if (stack.func_190926_b()) return false;

            ResourceLocation id = stack.func_77973_b().getRegistryName();

            if (id == null) return false;

            if (!id.toString().contains(material)) return false;
        }

        return true;
    }

    private void applySpeed(EntityPlayer player, double value) {

        // Operation 2 multiplies the attribute's final value by 1 + value. A value of 0.15 turns
        // 1.0 into 1.15, and 0.05 turns it into 1.05.
        player.func_110148_a(SharedMonsterAttributes.field_111263_d)
                .func_111121_a(new AttributeModifier(
                        SPEED_UUID,
                        "mp_speed",
                        value,
                        2 // MULTIPLY_TOTAL
                ));
    }

    private void applyKnockback(EntityPlayer player, double value) {

        player.func_110148_a(SharedMonsterAttributes.field_111266_c)
                .func_111121_a(new AttributeModifier(
                        KB_UUID,
                        "mp_knockback",
                        value,
                        2
                ));
    }

    /**
     * Runs every tick before the set checks, so the bonuses exist only while the set is still
     * worn.
     */
    private void removeModifiers(EntityPlayer player) {

        player.func_110148_a(SharedMonsterAttributes.field_111263_d)
                .func_188479_b(SPEED_UUID);

        player.func_110148_a(SharedMonsterAttributes.field_111266_c)
                .func_188479_b(KB_UUID);
    }

    @SubscribeEvent
    public void onTooltip(ItemTooltipEvent event) {

        if (event.getItemStack().func_190926_b()) return;

        ItemStack stack = event.getItemStack();

        String id = stack.func_77973_b().getRegistryName().toString();

        // Lines containing "Attack Damage" are removed from every item's tooltip, not only these
        // materials, before the custom lines are added.
        // удаляем старые строки урона
        event.getToolTip().removeIf(line ->
                line.contains("Attack Damage")
        );

        // =====================
        // MULTALIC CRYSTAL
        // =====================
        if (id.contains("multalic_crystal")) {

            // These numbers repeat the getDamage arguments in onPlayerUpdate. Editing one table
            // without the other makes the tooltip disagree with the applied modifier.
            addDamage(event, id, 40, 50, 30);
            addArmor(event, id, 16, 22, 26, 16, 8);
        }

        // =====================
        // DIREMSIUM
        // =====================
        if (id.contains("diremsium")) {

            // These are separate ifs, not else-if, so an id holding two material names gets lines
            // from both blocks.
            addDamage(event, id, 35, 40, 25);
            addArmor(event, id, 14, 18, 20, 14, 6);
        }

        // =====================
        // ILLENIUM
        // =====================
        if (id.contains("illenium")) {

            addDamage(event, id, 30, 35, 20);
            addArmor(event, id, 10, 14, 16, 10, 4);
        }
    }

    // =====================
    // УРОН
    // =====================
    private void addDamage(ItemTooltipEvent e, String id, int sword, int axe, int tool) {

        // Pickaxe and shovel are tested before "_axe" here, the reverse of getDamage. The results
        // still agree for plain ids, since "_axe" does not match "x_pickaxe".
        if (id.contains("sword")) {
            add(e, "Damage: " + sword);
        }
        else if (id.contains("pickaxe") || id.contains("shovel")) {
            add(e, "Damage: " + tool);
        }
        else if (id.contains("_axe")) {
            add(e, "Damage: " + axe);
        }
    }

    // =====================
    // БРОНЯ
    // =====================
    private void addArmor(ItemTooltipEvent e, String id,
                          int helm, int chest, int legs, int boots, int tough) {

        // Each matching piece adds its own armor line plus the toughness line shared by the whole
        // material. For example, "m:illenium_chestplate" adds "Armor: 14" and "Toughness: 4".
        // These lines are tooltip text only.
        if (id.contains("helmet")) {
            add(e, "Armor: " + helm);
            add(e, "Toughness: " + tough);
        }

        if (id.contains("chestplate")) {
            add(e, "Armor: " + chest);
            add(e, "Toughness: " + tough);
        }

        if (id.contains("leggings")) {
            add(e, "Armor: " + legs);
            add(e, "Toughness: " + tough);
        }

        if (id.contains("boots")) {
            add(e, "Armor: " + boots);
            add(e, "Toughness: " + tough);
        }
    }

    // =====================
    // ДОБАВЛЕНИЕ СТРОКИ
    // =====================
    private void add(ItemTooltipEvent event, String text) {
        // Prefixes each added line with gray formatting.
        event.getToolTip().add(TextFormatting.GRAY + text);
    }
}
