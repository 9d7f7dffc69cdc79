/*
 * Registers the mod's items and wires event listeners when the mod is constructed, then reacts to
 * two later loading events: common setup schedules the brewing recipes, and creative-tab building
 * adds items to two tabs. The constructor must run first, because it hooks both private handlers
 * onto the mod event bus.
 */
package com.landaza.alchemygadgetry;

import com.mojang.logging.LogUtils;
import com.landaza.alchemygadgetry.item.ModItems;
import com.landaza.alchemygadgetry.util.ModBrewingRecipes;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(AlchemyGadgetry.MOD_ID)
public class AlchemyGadgetry
{
    private static final Logger LOGGER = LogUtils.getLogger();
    public static final String MOD_ID = "alchemygadgetry";

    public AlchemyGadgetry()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);

        modEventBus.addListener(this::commonSetup);

        MinecraftForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::addCreative);
    }

    private void commonSetup(final FMLCommonSetupEvent e) {
        // Defers recipe setup to the main thread instead of running it on the parallel setup
        // thread.
        e.enqueueWork(() -> {
            ModBrewingRecipes.setupRecipes();
        });
    }

    private void addCreative(BuildCreativeModeTabContentsEvent e) {
        // Tab keys are compared by reference, which works because they are shared constants; each
        // listed item is added in this order.
        if (e.getTabKey() == CreativeModeTabs.f_256839_) {
            e.accept(ModItems.POTION_FLASK);
            e.accept(ModItems.POTION_SLINGSHOT);
            e.accept(ModItems.DEATH_EFFIGY);
            e.accept(ModItems.FIRE_EFFIGY);
            e.accept(ModItems.WATER_EFFIGY);
            e.accept(ModItems.AIR_EFFIGY);
            e.accept(ModItems.SALVE);
            e.accept(ModItems.ANTIDOTE);
            e.accept(ModItems.BLACK_TEA);
            e.accept(ModItems.ELIXIR);
            e.accept(ModItems.EYE_DROPS);
            e.accept(ModItems.IRON_SUPPLEMENTS);
            e.accept(ModItems.TONIC);
            e.accept(ModItems.VITAMINS);
        }
        // This second tab gets only the slingshot and death effigy, which also appear in the first
        // tab.
        if (e.getTabKey() == CreativeModeTabs.f_256797_) {
            e.accept(ModItems.POTION_SLINGSHOT);
            e.accept(ModItems.DEATH_EFFIGY);
        }
    }
}
