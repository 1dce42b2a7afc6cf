/*
 * Forge mod entry point. During initialization it registers one DamageTweaker and one
 * MaterialTweaker on the event bus, and their subscribed methods then receive game events.
 */
package com.example.mprebalance;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

@Mod(
        modid = "mprebalance",
        name = "Moreplanets Enhanced Weapons for the Jah Pack",
        version = "1.0",
        acceptableRemoteVersions = "*"
)
public class MPRebalanceMod {

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new DamageTweaker());

        MinecraftForge.EVENT_BUS.register(new MaterialTweaker());
    }
}
