/*
 * Registers client model properties under the mod id: two draw properties, pull and pulling, for
 * the slingshot, and a fullness value for each of five effect containers.
 */
package com.landaza.alchemygadgetry.util;

import com.landaza.alchemygadgetry.AlchemyGadgetry;
import com.landaza.alchemygadgetry.item.EffectContainerItem;
import com.landaza.alchemygadgetry.item.ModItems;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ModItemProperties {

    public static void addCustomItemProperties() {
        makeBow(ModItems.POTION_SLINGSHOT.get());
        makeEffectContainer(ModItems.POTION_FLASK.get());
        makeEffectContainer(ModItems.AIR_EFFIGY.get());
        makeEffectContainer(ModItems.DEATH_EFFIGY.get());
        makeEffectContainer(ModItems.FIRE_EFFIGY.get());
        makeEffectContainer(ModItems.WATER_EFFIGY.get());
    }

    private static void makeBow(Item item) {
        ItemProperties.register(item, new ResourceLocation(AlchemyGadgetry.MOD_ID, "pull"), (itemStack, clientLevel, livingEntity, seed) -> {
            if (livingEntity == null) {
                return 0.0F;
            } else {
                // Zero unless this exact stack instance is the one returned by m_21211_; otherwise
                // the difference is divided by 20, so a difference of 10 gives 0.5 and 40 gives
                // 2.0, with no clamp.
                return livingEntity.m_21211_() != itemStack ? 0.0F : (itemStack.m_41779_() - livingEntity.m_21212_()) / 20.0F;
            }
        });
        // 1.0 only when the entity exists, m_6117_ is true and the same stack is its m_21211_.
        ItemProperties.register(item, new ResourceLocation(AlchemyGadgetry.MOD_ID, "pulling"), (itemStack, clientLevel, livingEntity, seed) -> livingEntity != null && livingEntity.m_6117_() && livingEntity.m_21211_() == itemStack ? 1.0F : 0.0F);
    }

    private static void makeEffectContainer(Item item) {
        ItemProperties.register(item, new ResourceLocation(AlchemyGadgetry.MOD_ID, "fullness"), (itemStack, clientLevel, livingEntity, seed) -> EffectContainerItem.getFullness(itemStack));
    }
}
