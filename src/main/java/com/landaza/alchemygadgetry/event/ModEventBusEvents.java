/*
 * Hooks two static handlers into the mod event bus. The item color event passes its register
 * method to ColorHandler.colorItems. Client setup queues ModItemProperties.addCustomItemProperties
 * to run later.
 */
package com.landaza.alchemygadgetry.event;

import com.landaza.alchemygadgetry.AlchemyGadgetry;
import com.landaza.alchemygadgetry.util.ColorHandler;
import com.landaza.alchemygadgetry.util.ModItemProperties;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = AlchemyGadgetry.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    /**
     * Client-only, because item color handlers are only registered on the client side.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onColorHandlerEvent(RegisterColorHandlersEvent.Item e) {
        ColorHandler.colorItems(e::register);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent e) {
        // enqueueWork defers the call to the main thread instead of running it on the parallel
        // setup thread.
        e.enqueueWork(ModItemProperties::addCustomItemProperties);
    }
}
