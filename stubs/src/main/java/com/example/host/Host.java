// Example host: plays the part of Minecraft 1.12.2 with Forge for the mod, on the stand-in in stubs/.
package com.example.host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.example.mprebalance.MPRebalanceMod;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Host {

    /** Projectiles, told apart by their class names. */
    static class EntityLaserBullet extends Entity {
    }

    static class infected {

        static class EntityLaserBullet extends Entity {
        }
    }

    static class EntityArrow extends Entity {
    }

    public static void main(String[] args) {
        if (args.length == 0) {
            System.out.println("usage: java -cp target/classes com.example.host.Host <item id>...");
            return;
        }

        // The world's one block is stone; a pickaxe is the right tool for it.
        IBlockState stone = new IBlockState() { };
        for (String id : args) {
            ForgeRegistries.ITEMS.add(new Item() {
                @Override
                public boolean func_150897_b(IBlockState state) {
                    // Only ids containing "pickaxe" count as the right tool for stone here, unlike
                    // Minecraft, where each item's own harvest rules and tool level decide.
                    return state == stone && id.contains("pickaxe");
                }
            }.setRegistryName(id));
        }

        new MPRebalanceMod().init(new FMLInitializationEvent());
        EventBus bus = MinecraftForge.EVENT_BUS;
        // The player is built with no world or profile, unlike Minecraft, where EntityPlayer is
        // abstract and its constructor needs both.
        EntityPlayer player = new EntityPlayer();

        // The login event carries no player, unlike Forge, whose PlayerLoggedInEvent is built with
        // the player who logged in.
        bus.post(new PlayerLoggedInEvent());
        List<Item> held = new ArrayList<>(ForgeRegistries.ITEMS);
        String[] pieces = {"boots", "leggings", "chestplate", "helmet"}; // the armor slots' order
        for (Item item : ForgeRegistries.ITEMS) {
            System.out.println(item.getRegistryName() + " max damage after login: " + item.func_77612_l());
            for (int slot = 0; slot < 4; slot++) {
                if (item.getRegistryName().toString().contains(pieces[slot]) && held.remove(item)) {
                    player.field_71071_by.field_70460_b.set(slot, new ItemStack(item));
                }
            }
        }

        bus.post(new LivingEvent.LivingUpdateEvent(player));
        for (String attribute : new String[] {SharedMonsterAttributes.field_111263_d, SharedMonsterAttributes.field_111266_c}) {
            List<String> found = new ArrayList<>();
            for (AttributeModifier modifier : player.func_110148_a(attribute).func_111122_c()) {
                found.add(modifier.func_111164_d() + " (operation " + modifier.func_111169_c() + ")");
            }
            System.out.println(attribute + " modifiers, armor worn: " + (found.isEmpty() ? "none" : found));
        }

        for (Item item : held) {
            player.field_71071_by.field_70462_a.set(0, new ItemStack(item));
            bus.post(new LivingEvent.LivingUpdateEvent(player));
            ItemStack stack = player.func_184614_ca();
            NBTTagList modifiers = stack.func_77942_o() ? stack.func_77978_p().func_150295_c("AttributeModifiers", 10) : null;
            PlayerEvent.BreakSpeed speed = new PlayerEvent.BreakSpeed(player, stone, 1);
            bus.post(speed);
            PlayerEvent.HarvestCheck harvest = new PlayerEvent.HarvestCheck(player, false);
            bus.post(harvest);
            System.out.println("holding " + item.getRegistryName() + ": attack damage "
                    + (modifiers == null ? "none" : modifiers.func_150305_b(0).func_74769_h("Amount"))
                    + ", break speed on stone (from 1) " + speed.getNewSpeed()
                    + ", can harvest stone (from false) " + harvest.canHarvest());
        }

        for (Entity projectile : new Entity[] {new EntityLaserBullet(), new infected.EntityLaserBullet(), new EntityArrow()}) {
            LivingHurtEvent hurt = new LivingHurtEvent(new DamageSource(projectile), 5);
            bus.post(hurt);
            System.out.println("5 damage from " + projectile.getClass().getName() + " becomes " + hurt.getAmount());
        }

        for (Item item : ForgeRegistries.ITEMS) {
            List<String> lines = new ArrayList<>(Arrays.asList("" + item.getRegistryName(), TextFormatting.GRAY + " 7 Attack Damage"));
            bus.post(new ItemTooltipEvent(new ItemStack(item), lines));
            System.out.println("tooltip: " + lines);
        }
    }
}
