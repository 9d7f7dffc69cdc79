// Stand-in for the potionbundles mod: the bundle whose thrown potion is a splash potion.
package com.github.minecraftschurlimods.potionbundles;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class SplashPotionBundle extends AbstractThrowablePotionBundle {
    public SplashPotionBundle() {
        super(new Properties().m_41487_(1));
    }

    @Override
    public Item getPotionItem() {
        return Items.f_42736_;
    }
}
