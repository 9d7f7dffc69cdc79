/*
 * Tests the slingshot. Drawing needs a potion stack or potion bundle somewhere in the inventory
 * unless the player is in creative mode. Releasing throws the potion as a ThrownPotion whose speed
 * depends on how many ticks were drawn. Ammo comes from a potion stack or from a bundle's uses,
 * and a bundle that runs out leaves a string behind unless the shared server config turns that
 * off.
 */
package com.landaza.alchemygadgetry;

import static com.landaza.alchemygadgetry.Game.hold;
import static com.landaza.alchemygadgetry.Game.item;
import static com.landaza.alchemygadgetry.Game.potion;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import com.github.minecraftschurlimods.potionbundles.Config;
import com.github.minecraftschurlimods.potionbundles.PotionBundleUtils;
import com.github.minecraftschurlimods.potionbundles.SplashPotionBundle;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;

import org.junit.jupiter.api.Test;

class SlingshotTest {
    static final MobEffectInstance POISON = new MobEffectInstance(MobEffects.f_19614_, 100, 0);

    static InteractionResultHolder.Result draw(ServerPlayer player) {
        // Uses the registry item rather than the held stack, with the main hand, and returns only
        // the result kind.
        return item("potion_slingshot").m_7203_(player.level, player, InteractionHand.MAIN_HAND).result();
    }

    /** Draws for the given ticks, releases, and returns what was thrown. */
    static ThrownPotion shoot(ServerPlayer player, int ticks) {
        draw(player);
        Game.ticks(player, ticks);
        player.releaseUsingItem();
        // The thrown entity is taken as the most recently added one in the level.
        return (ThrownPotion) player.level.entities.get(player.level.entities.size() - 1);
    }

    static long strings(ServerPlayer player) {
        return player.m_150109_().f_35974_.stream().filter(stack -> stack.m_150930_(Items.STRING)).count();
    }

    @Test
    void aFullDrawThrowsTheSplashPotionAndUsesIt() {
        ServerPlayer player = Game.player();
        ItemStack slingshot = hold(player, new ItemStack(item("potion_slingshot")));
        player.m_150109_().f_35974_.set(5, potion(Items.f_42736_, POISON));
        assertEquals(InteractionResultHolder.Result.CONSUME, draw(player));
        // Worked: 20 draw ticks give speed 1.5, against 0.3 for the 2 ticks in the next test.
        ThrownPotion thrown = shoot(player, 20);

        assertEquals(Items.f_42736_, thrown.getItem().m_41720_());
        assertEquals(List.of(POISON), PotionUtils.m_43547_(thrown.getItem()));
        assertEquals(1.5, thrown.speed(), 1e-5);
        // The emptied ammo slot must hold ItemStack.f_41583_ itself, not merely an empty-looking
        // stack.
        assertSame(ItemStack.f_41583_, player.m_150109_().f_35974_.get(5));
        assertEquals(SoundEvents.f_11687_, player.level.sounds.get(0));
        assertEquals(1, player.m_8951_().getValue(Stats.f_12982_.m_12902_(slingshot.m_41720_())));
    }

    @Test
    void withoutAmmoOnlyCreativeDrawsAndCreativeKeepsItsAmmo() {
        ServerPlayer player = Game.player();
        hold(player, new ItemStack(item("potion_slingshot")));
        // With no ammo and no creative mode, drawing fails.
        assertEquals(InteractionResultHolder.Result.FAIL, draw(player));

        player.m_150110_().f_35937_ = true;
        assertEquals(InteractionResultHolder.Result.CONSUME, draw(player));
        ItemStack lingering = potion(Items.f_42739_, POISON);
        // The ammo is placed after the first draw, so the shot below draws again and finds it.
        player.m_150109_().f_35974_.set(2, lingering);
        ThrownPotion thrown = shoot(player, 2);
        assertEquals(0.3, thrown.speed(), 1e-5);
        assertEquals(Items.f_42739_, thrown.getItem().m_41720_());
        // Creative throws without spending the ammo.
        assertEquals(1, lingering.getCount());
    }

    @Test
    void aPotionBundleThrowsItsPotionUntilItsUsesRunOut() {
        ServerPlayer player = Game.player();
        hold(player, new ItemStack(item("potion_slingshot")));
        ItemStack bundle = PotionUtils.m_43549_(new ItemStack(new SplashPotionBundle()), Potions.POISON);
        // The bundle starts with 2 uses, read back through PotionBundleUtils.
        bundle.m_41784_().m_128405_(PotionBundleUtils.USES, 2);
        player.m_150109_().f_35974_.set(7, bundle);

        ThrownPotion thrown = shoot(player, 20);
        assertEquals(Items.f_42736_, thrown.getItem().m_41720_());
        assertEquals(Potions.POISON.getEffects(), PotionUtils.m_43547_(thrown.getItem()));
        assertEquals(1, PotionBundleUtils.getUses(bundle));
        shoot(player, 20);
        // When its uses run out, the bundle leaves the inventory and one string is added.
        assertFalse(player.m_150109_().f_35974_.contains(bundle));
        assertEquals(1, strings(player));

        ItemStack last = new ItemStack(new SplashPotionBundle());
        last.m_41784_().m_128405_(PotionBundleUtils.USES, 1);
        player.m_150109_().f_35974_.set(7, last);
        // The config is shared by all tests, so finally restores it even if the shot throws.
        Config.SERVER.returnString.set(false);
        try {
            shoot(player, 20);
        } finally {
            Config.SERVER.returnString.set(true);
        }
        assertFalse(player.m_150109_().f_35974_.contains(last));
        // With string return off no second string appears; the 1 is the string from the earlier
        // bundle.
        assertEquals(1, strings(player));
    }
}
