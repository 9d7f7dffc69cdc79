/*
 * Registers one EffectContainerColor tint handler for each of five container items through a
 * caller-supplied registration callback, so the caller decides where the handlers end up.
 */
package com.landaza.alchemygadgetry.util;

import com.landaza.alchemygadgetry.item.ModItems;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.level.ItemLike;

public class ColorHandler {

    public static void colorItems(ItemHandlerConsumer items) {
        items.register(new EffectContainerColor(), ModItems.POTION_FLASK.get());
        items.register(new EffectContainerColor(), ModItems.AIR_EFFIGY.get());
        items.register(new EffectContainerColor(), ModItems.DEATH_EFFIGY.get());
        items.register(new EffectContainerColor(), ModItems.FIRE_EFFIGY.get());
        items.register(new EffectContainerColor(), ModItems.WATER_EFFIGY.get());
    }

    /**
     * Receives each color handler with its items; colorItems passes one item per call.
     */
    public interface ItemHandlerConsumer {
        void register(ItemColor color, ItemLike... items);
    }
}
