// Stand-in for the potionbundles mod: a bundle's potion item, its uses (kept in its tag) and its string.
package com.github.minecraftschurlimods.potionbundles;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class PotionBundleUtils {
    public static final String USES = "Uses";

    public static Item getPotionForBundle(Level level, AbstractThrowablePotionBundle bundle) {
        return bundle.getPotionItem();
    }

    public static int getUses(ItemStack bundle) {
        return bundle.m_41784_().m_128451_(USES);
    }

    public static void decrementUses(ItemStack bundle) {
        bundle.m_41784_().m_128405_(USES, getUses(bundle) - 1);
    }

    /** The string a bundle is tied with. */
    public static ItemStack getString(ItemStack bundle) {
        return new ItemStack(Items.STRING);
    }
}
