// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only the five sounds the mod plays, each in the minecraft namespace.
 */
public class SoundEvents {
    public static final SoundEvent f_11687_ = of("entity.arrow.shoot");
    public static final SoundEvent f_11770_ = of("item.bottle.fill");
    public static final SoundEvent f_11911_ = of("entity.generic.drink");
    public static final SoundEvent f_11912_ = of("entity.generic.eat");
    public static final SoundEvent f_12513_ = of("item.totem.use");

    private static SoundEvent of(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
