/*
 * Lets PotionSlingshot use throwable potion bundles from the Potion Bundles library. It widens the
 * slingshot's ammo test, builds a single potion stack that stands for one throw, and spends one
 * bundle use per shot. The bundle methods return null or do nothing when the stack is not a
 * bundle.
 */
package com.landaza.alchemygadgetry.integration;

import com.github.minecraftschurlimods.potionbundles.AbstractThrowablePotionBundle;
import com.github.minecraftschurlimods.potionbundles.Config;
import com.github.minecraftschurlimods.potionbundles.PotionBundleUtils;
import com.landaza.alchemygadgetry.item.PotionSlingshot;

import java.util.function.Predicate;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

public class PotionBundlesIntegration {
    public static Predicate<ItemStack> slingshotAmmo() {
        // Joined with or, so every stack that THROWABLE_POTION already accepts is still valid
        // ammo.
        return PotionSlingshot.THROWABLE_POTION.or(ammoStack -> ammoStack.m_41720_() instanceof AbstractThrowablePotionBundle);
    }

    public static ItemStack getBundlePotion(ItemStack itemstack, Level level) {
        if (itemstack.m_41720_() instanceof AbstractThrowablePotionBundle bundle) {
            // The item comes from getPotionForBundle for this level, and the next two lines copy
            // the bundle's m_43579_ and m_43571_ values onto it.
            ItemStack bundlePotion = new ItemStack(PotionBundleUtils.getPotionForBundle(level, bundle));
            PotionUtils.m_43549_(bundlePotion, PotionUtils.m_43579_(itemstack));
            PotionUtils.m_43552_(bundlePotion, PotionUtils.m_43571_(itemstack));
            return bundlePotion;
        }
        // Callers must check for null, since any stack that is not a bundle ends up here.
        return null;
    }

    public static void decrementBundle(ItemStack bundleStack, Player player) {
        if (bundleStack.m_41720_() instanceof AbstractThrowablePotionBundle) {
            PotionBundleUtils.decrementUses(bundleStack);

            // The bundle is removed only once its last use is spent. The string comes back only
            // when the server config returnString is on.
            if (PotionBundleUtils.getUses(bundleStack) == 0) {
                ItemStack returnItem = Config.SERVER.returnString.get() ? PotionBundleUtils.getString(bundleStack) : ItemStack.f_41583_;
                player.m_150109_().m_36057_(bundleStack);

                // This is an identity check against the f_41583_ sentinel chosen above when
                // returnString is off.
                if (returnItem != ItemStack.f_41583_) player.m_150109_().m_36054_(returnItem);
            }
        }
    }
}
