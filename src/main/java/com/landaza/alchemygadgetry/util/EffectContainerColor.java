package com.landaza.alchemygadgetry.util;

import com.landaza.alchemygadgetry.item.EffectContainerItem;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class EffectContainerColor implements ItemColor {

    @Override
    public int m_92671_(@NotNull ItemStack containerStack, int tintIndex) {
        // Get color of liquid
        int liquidColor = 0x395FCA;
        // Get default liquid color of the container
        if (containerStack.m_41720_() instanceof EffectContainerItem containerItem) {
            // Items that are not an EffectContainerItem keep the 0x395FCA fallback.
            liquidColor = containerItem.getDefaultColor();
        }
        // Use the stored contents' color if the item has potion effects or stored health
        if (!PotionUtils.m_43547_(containerStack).isEmpty() || EffectContainerItem.getStoredHealth(containerStack) != 0.0F) {
            liquidColor = EffectContainerItem.getColor(containerStack);
        }
        switch (tintIndex) {
            // Glass
            case 0: return 0xFFFFFF;
            // Liquid
            case 1: return liquidColor;
        }
        // Tint indexes other than 0 and 1 get 0.
        return 0;
    }
}
