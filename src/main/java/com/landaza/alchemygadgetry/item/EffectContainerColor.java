/*
 * Supplies client-side tint colors for item stacks: a liquid color starts from a fixed value, is
 * replaced by the container item's default color, then by EffectContainerItem.getColor when
 * PotionUtils reports a non-empty list, and only tint layer 1 uses it.
 */
package com.landaza.alchemygadgetry.item;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class EffectContainerColor implements ItemColor {
    public int m_92671_(@NotNull ItemStack containerStack, int tintIndex) {
        int liquidColor = 0x395FCA;
        if (containerStack.m_41720_() instanceof EffectContainerItem containerItem)
            liquidColor = containerItem.getDefaultColor();
        // Runs after the default-color check, so a non-empty list overrides that default.
        if (!PotionUtils.m_43547_(containerStack).isEmpty())
            liquidColor = EffectContainerItem.getColor(containerStack);

        // Layer 0 is drawn untinted, layer 1 takes the liquid color
        int color;
        switch (tintIndex) {
            case 0:
                // Full white.
                color = 0xFFFFFF;
                break;
            case 1:
                color = liquidColor;
                break;
            // Layers above 1 get 0, which is black.
            default:
                color = 0;
        }

        return color;
    }
}
