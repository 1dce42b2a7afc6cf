/*
 * Changes three item families found by registry-name substring. On the first player login it calls
 * func_77656_e on every matching registered item. On each break-speed and harvest-check event it
 * overrides the result when the stack from func_184614_ca belongs to one of them. The only state
 * the handlers hold is the one-shot flag.
 */
package com.example.mprebalance;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class MaterialTweaker {

    /**
     * The flag is static, so the item pass runs once per running game process, not once per world
     * or player. Nothing shown resets it.
     */
    private static boolean applied = false; // флаг: уже обработано ли

    // ===== ПРИМЕНЯЕМ ПРИ ВХОДЕ ИГРОКА (только один раз) =====
    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (applied) return; // выходим, если уже применено
        // The flag is set before the loop, so any later login skips the pass even if the loop
        // throws.
        applied = true;

        for (Item item : ForgeRegistries.ITEMS) {

            if (item.getRegistryName() == null) continue;

            String id = item.getRegistryName().toString();

            // ===== MULTALIC CRYSTAL (супер прочность) =====
            if (id.contains("multalic_crystal")) {
                // These are separate ifs, so an id matching several names ends with the last
                // value. For example, an id holding both "diremsium" and "illenium" gets 10000.
                item.func_77656_e(15000);
            }

            // ===== DIREMSIUM (мега прочность) =====
            if (id.contains("diremsium")) {
                item.func_77656_e(12500);
            }

            // ===== ILLENIUM (хорошая прочность) =====
            if (id.contains("illenium")) {
                item.func_77656_e(10000);
            }
        }
    }

    // ===== СКОРОСТЬ РАЗРУШЕНИЯ БЛОКОВ =====
    @SubscribeEvent
    public void onBreakSpeed(net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed event) {

        EntityPlayer player = event.getEntityPlayer();
        if (player == null) return;

        ItemStack held = player.func_184614_ca();

        if (held.func_190926_b()) return;
        if (held.func_77973_b().getRegistryName() == null) return;

        String id = held.func_77973_b().getRegistryName().toString();
        IBlockState state = event.getState();

        // ===== УЧИТЫВАЕМ ПРАВИЛЬНЫЙ ИНСТРУМЕНТ =====
        if (!held.func_77973_b().func_150897_b(state)) return;

        // ===== MULTALIC CRYSTAL (быстрее всех) =====
        if (id.contains("multalic_crystal")) {
            // The speed is set outright, not multiplied, and only after func_150897_b accepts the
            // block state. As with durability, a later match overwrites an earlier one.
            event.setNewSpeed(30.0F);
        }

        // ===== DIREMSIUM =====
        if (id.contains("diremsium")) {
            event.setNewSpeed(25.0F);
        }

        // ===== ILLENIUM =====
        if (id.contains("illenium")) {
            event.setNewSpeed(20.0F);
        }
    }

    // ===== УЛУЧШЕННАЯ ПРОВЕРКА ДОБЫЧИ =====
    @SubscribeEvent
    public void onHarvestCheck(net.minecraftforge.event.entity.player.PlayerEvent.HarvestCheck event) {

        EntityPlayer player = event.getEntityPlayer();
        if (player == null) return;

        ItemStack held = player.func_184614_ca();

        if (held.func_190926_b()) return;
        if (held.func_77973_b().getRegistryName() == null) return;

        String id = held.func_77973_b().getRegistryName().toString();

        if (id.contains("multalic_crystal")
                || id.contains("diremsium")
                || id.contains("illenium")) {

            // This handler only ever grants harvesting. Holding any matching item allows every
            // block, and other items leave the event unchanged.
            event.setCanHarvest(true);
        }
    }
}
