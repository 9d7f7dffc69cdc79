// Stand-in for the potionbundles mod: a bundle of one potion that throws it a use at a time.
package com.github.minecraftschurlimods.potionbundles;

import net.minecraft.world.item.Item;

public abstract class AbstractThrowablePotionBundle extends Item {
    public AbstractThrowablePotionBundle(Properties properties) {
        super(properties);
    }

    /** The potion item a use of this bundle throws. */
    public abstract Item getPotionItem();
}
