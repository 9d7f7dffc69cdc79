// Stand-in for Minecraft's Potions: awkward for the brewing recipes, and a few a run or a test pours.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class Potions {
    public static final Potion EMPTY = new Potion("empty");
    public static final Potion WATER = new Potion("water");
    public static final Potion f_43602_ = new Potion("awkward");
    public static final Potion POISON = new Potion("poison", new MobEffectInstance(MobEffects.f_19614_, 900, 0));
    public static final Potion HEALING = new Potion("healing", new MobEffectInstance(MobEffects.f_19601_, 1, 0));
    public static final Potion HARMING = new Potion("harming", new MobEffectInstance(MobEffects.f_19602_, 1, 0));
}
