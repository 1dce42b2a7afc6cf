/*
 * Exercises MPRebalanceMod through the stub event bus: loadMod runs init once, and the tests pass
 * only if that call subscribes handlers to MinecraftForge.EVENT_BUS. Each test builds players,
 * named stub items and events with the private helpers, sends them through post, and reads back
 * what the handlers changed on the event, the stack tag, the attributes or the item. The bus and
 * ForgeRegistries.ITEMS are static and never cleared here, so items registered by one test stay in
 * place for later logins.
 */
package com.example.mprebalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.BeforeClass;
import org.junit.Test;

/** The mod's jobs, run through MPRebalanceMod.init and the event bus as the game joins them. */
public class MPRebalanceModTest {

    /**
     * Compared by identity in rightTool's override, so only this instance counts as stone there.
     */
    private static final IBlockState STONE = new IBlockState() { };

    /**
     * Shares its simple name with infected.EntityLaserBullet, yet the two must give 300 and 600,
     * so the handler has to tell them apart by more than that name.
     */
    static class EntityLaserBullet extends Entity {
    }

    static class infected {

        static class EntityLaserBullet extends Entity {
        }
    }

    @BeforeClass
    public static void loadMod() {
        new MPRebalanceMod().init(new FMLInitializationEvent());
    }

    @Test
    public void fullSetGrantsItsBonusWhileWorn() {
        EntityPlayer player = wearing("multalic_crystal");
        // The stub attribute instance throws on a modifier id it already holds, so a second tick
        // passes only if the handler does not re-add a bonus that is already applied.
        tick(player);
        tick(player);
        // Speed modifiers come first, then knockback ones, each as amount/operation: 0.15 and 0.5,
        // both with operation 2.
        assertEquals("[0.15/2][0.5/2]", setBonus(player));

        // Slot 3 is the helmet; one missing piece must strip both modifiers on the next tick.
        player.field_71071_by.field_70460_b.set(3, ItemStack.field_190927_a);
        tick(player);
        assertEquals("[][]", setBonus(player));

        EntityPlayer diremsium = wearing("diremsium");
        tick(diremsium);
        assertEquals("[0.05/2][]", setBonus(diremsium));
    }

    @Test
    public void heldWeaponGetsItsAttackDamageOnce() {
        NBTTagCompound tag = held("moreplanets:diremsium_axe", null);
        assertEquals("[generic.attackDamage mainhand 0 40.0]", attackDamage(tag));
        assertTrue(tag.func_74767_n("mp_damage_applied"));
        assertEquals("[generic.attackDamage mainhand 0 20.0]", attackDamage(held("moreplanets:illenium_pickaxe", null)));

        NBTTagCompound marked = new NBTTagCompound();
        marked.func_74757_a("mp_damage_applied", true);
        // A tag that already carries the flag gets no modifiers; the absent list reads as empty,
        // which gives [].
        assertEquals("[]", attackDamage(held("moreplanets:illenium_sword", marked)));
    }

    @Test
    public void laserHitsDealAFlatAmount() {
        assertEquals(300, hurt(new EntityLaserBullet()), 0);
        assertEquals(600, hurt(new infected.EntityLaserBullet()), 0);
        assertEquals(5, hurt(new Entity()), 0);
    }

    @Test
    public void tooltipShowsTheMaterialStats() {
        assertEquals("[sword, \u00a77Damage: 35]", tooltip(new ItemStack(item("moreplanets:diremsium_sword"))));
        assertEquals("[sword, \u00a77Armor: 22, \u00a77Toughness: 8]",
                tooltip(new ItemStack(item("moreplanets:multalic_crystal_chestplate"))));
    }

    @Test
    public void firstLoginRetunesDurabilityOnce() {
        // The fifth Item has no registry name, so the login handler must pass over it, since the
        // stub bus rethrows handler exceptions.
        Item[] items = {item("moreplanets:multalic_crystal_pickaxe"), item("moreplanets:diremsium_helmet"),
                item("moreplanets:illenium_boots"), item("minecraft:iron_sword").func_77656_e(250), new Item()};
        ForgeRegistries.ITEMS.addAll(Arrays.asList(items));

        post(new PlayerLoggedInEvent());
        for (int i = 0; i < 4; i++) {
            // 15000, 12500 and 10000 for the three materials; the iron sword keeps its 250.
            assertEquals(new int[] {15000, 12500, 10000, 250}[i], items[i].func_77612_l());
        }

        // Dropping the pickaxe to 1 and logging in again checks that the retune runs once: the 1
        // must stay.
        items[0].func_77656_e(1);
        post(new PlayerLoggedInEvent());
        assertEquals(1, items[0].func_77612_l());
    }

    @Test
    public void breakSpeedRisesOnlyWithTheRightTool() {
        Item rightTool = new Item() {
            @Override
            public boolean func_150897_b(IBlockState state) {
                return state == STONE;
            }
        };
        // Speed 1 becomes 30 only because this item is the right tool for STONE; the plain one
        // below stays at 1.
        assertEquals(30, breakSpeed(holding(rightTool.setRegistryName("moreplanets:multalic_crystal_pickaxe"))), 0);
        assertEquals(1, breakSpeed(holding(item("moreplanets:multalic_crystal_pickaxe"))), 0);
    }

    @Test
    public void materialItemsHarvestAnyBlock() {
        assertTrue(canHarvest(holding(item("moreplanets:illenium_shovel")), false));
        // A stick that starts at true stays true: the handler does not clear the flag for other
        // items.
        assertTrue(canHarvest(holding(item("minecraft:stick")), true));
    }

    @Test
    public void handlersLeaveWhatTheyCannotReadAlone() {
        // An empty hand and an unnamed item must gain no tag, no speed change and no harvest flag.
        for (EntityPlayer player : new EntityPlayer[] {new EntityPlayer(), holding(new Item())}) {
            tick(player);
            assertFalse(player.func_184614_ca().func_77942_o());
            assertEquals(1, breakSpeed(player), 0);
            assertFalse(canHarvest(player, false));
        }
        post(new LivingEvent.LivingUpdateEvent(new Entity()));
        // A null source entity leaves the damage at 5.
        assertEquals(5, hurt(null), 0);
        assertEquals("[sword,  7 Attack Damage]", tooltip(ItemStack.field_190927_a));
    }

    /**
     * The stub bus runs every listener before returning, so callers read the handlers' edits from
     * the returned event.
     */
    private static <T> T post(T event) {
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    private static Item item(String id) {
        return new Item().setRegistryName(id);
    }

    /**
     * Uses the selected hotbar index, 0 by default, which is the slot func_184614_ca reads.
     */
    private static EntityPlayer holding(Item item) {
        EntityPlayer player = new EntityPlayer();
        player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, new ItemStack(item));
        return player;
    }

    private static EntityPlayer wearing(String material) {
        EntityPlayer player = new EntityPlayer();
        String[] pieces = {"boots", "leggings", "chestplate", "helmet"};
        for (int slot = 0; slot < 4; slot++) {
            player.field_71071_by.field_70460_b.set(slot, new ItemStack(item("moreplanets:" + material + "_" + pieces[slot])));
        }
        return player;
    }

    private static void tick(EntityPlayer player) {
        post(new LivingEvent.LivingUpdateEvent(player));
    }

    private static String setBonus(EntityPlayer player) {
        String bonus = "";
        for (String attribute : new String[] {SharedMonsterAttributes.field_111263_d, SharedMonsterAttributes.field_111266_c}) {
            List<String> found = new ArrayList<>();
            for (AttributeModifier modifier : player.func_110148_a(attribute).func_111122_c()) {
                found.add(modifier.func_111164_d() + "/" + modifier.func_111169_c());
            }
            bonus += found;
        }
        return bonus;
    }

    private static NBTTagCompound held(String id, NBTTagCompound tag) {
        EntityPlayer player = holding(item(id));
        // A null tag leaves the stack without a tag, so any tag returned was created by the
        // handler.
        player.func_184614_ca().func_77982_d(tag);
        tick(player);
        return player.func_184614_ca().func_77978_p();
    }

    private static String attackDamage(NBTTagCompound tag) {
        NBTTagList list = tag.func_150295_c("AttributeModifiers", 10);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            found.add(entry.func_74779_i("AttributeName") + " " + entry.func_74779_i("Slot") + " "
                    + entry.func_74762_e("Operation") + " " + entry.func_74769_h("Amount"));
        }
        return found.toString();
    }

    private static float hurt(Entity projectile) {
        return post(new LivingHurtEvent(new DamageSource(projectile), 5)).getAmount();
    }

    /**
     * Copied into an ArrayList so handlers can remove and add lines; the list from Arrays.asList
     * alone is fixed-size and would throw.
     */
    private static String tooltip(ItemStack stack) {
        return post(new ItemTooltipEvent(stack, new ArrayList<>(Arrays.asList("sword", " 7 Attack Damage")))).getToolTip().toString();
    }

    private static float breakSpeed(EntityPlayer player) {
        return post(new PlayerEvent.BreakSpeed(player, STONE, 1)).getNewSpeed();
    }

    private static boolean canHarvest(EntityPlayer player, boolean start) {
        return post(new PlayerEvent.HarvestCheck(player, start)).canHarvest();
    }
}
