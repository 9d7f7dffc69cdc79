/*
 * Drives effigies through damage and ticks. A death effigy held in a hand meets fatal damage.
 * Fire, water and air effigies kept in inventory slot 3 fire on their own trigger, spend one dose
 * and stay deactivated until the player's state lets them re-arm. Each fired dose is read back
 * from the player's effects and from the stack's fullness and deactivated flag.
 */
package com.landaza.alchemygadgetry;

import static com.landaza.alchemygadgetry.Game.container;
import static com.landaza.alchemygadgetry.Game.hold;
import static com.landaza.alchemygadgetry.Game.item;
import static com.landaza.alchemygadgetry.Game.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.landaza.alchemygadgetry.item.EffectContainerItem;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionUtils;

import org.junit.jupiter.api.Test;

class EffigyTest {
    /**
     * Tagged sources, so only the matching effigy reacts; FIRE also serves as the wrong trigger
     * for the water effigy.
     */
    static final DamageSource FIRE = new DamageSource(DamageTypeTags.f_268745_);
    static final DamageSource DROWNING = new DamageSource(DamageTypeTags.f_268581_);

    /** A player carrying the effigy in its inventory, filled with two doses of the effect. */
    static ItemStack carry(ServerPlayer player, String effigy, MobEffect effect) {
        // Two doses of 200 ticks, so one fired dose gives 100 ticks and leaves fullness 1.
        ItemStack stack = container(effigy, 2, 0, new MobEffectInstance(effect, 200, 0));
        // Slot 3 keeps the effigy out of the hands, so these triggers are expected to work from
        // the inventory.
        player.m_150109_().f_35974_.set(3, stack);
        return stack;
    }

    static int duration(LivingEntity entity, MobEffect effect) {
        // Returns 0 when the effect is absent, so assertions compare a plain number.
        return entity.m_21124_(effect) == null ? 0 : entity.m_21124_(effect).m_19557_();
    }

    @Test
    void aDeathEffigyInHandMeetsDeathWithItsEffects() {
        ServerPlayer player = Game.player();
        ItemStack effigy = hold(player, container("death_effigy", 1, 0, new MobEffectInstance(MobEffects.f_19605_, 100, 1)));
        // The 30 damage would kill, but the effigy leaves the player at 1 health and spends its
        // only dose. Its effect is applied in full, its effect list is cleared, the item is
        // registered with m_36335_, and exactly one sound plays.
        player.m_6469_(new DamageSource(), 30);
        assertEquals(1.0F, player.getHealth());
        assertEquals(new MobEffectInstance(MobEffects.f_19605_, 100, 1), player.m_21124_(MobEffects.f_19605_));
        assertEquals(0, EffectContainerItem.getFullness(effigy));
        assertEquals(List.of(), PotionUtils.m_43547_(effigy));
        assertTrue(player.m_36335_().m_41519_(effigy.m_41720_()));
        assertEquals(List.of(SoundEvents.f_12513_), player.level.sounds);
    }

    @Test
    void storedHealthOfTheRightSignSavesAndOtherDeathsAreNotMet() {
        LivingEntity saved = new LivingEntity(Game.player().level);
        saved.setItemInHand(InteractionHand.OFF_HAND, container("death_effigy", 1, 4));
        // Worked: stored health of 4 on top of the 1 left by the effigy gives 5.
        saved.m_6469_(new DamageSource(), 30);
        assertEquals(5.0F, saved.getHealth());

        LivingEntity harmed = new LivingEntity(Game.player().level);
        ItemStack harming = container("death_effigy", 1, -4);
        harmed.setItemInHand(InteractionHand.MAIN_HAND, harming);
        // Negative stored health does not save the entity, which dies at 0, yet the dose is still
        // spent.
        harmed.m_6469_(new DamageSource(), 30);
        assertEquals(0.0F, harmed.getHealth());
        assertEquals(0, EffectContainerItem.getFullness(harming));

        ServerPlayer inVoid = Game.player();
        ItemStack unused = hold(inVoid, container("death_effigy", 1, 4));
        // Damage with this tag is not met at all, so the dose stays, as fullness 1 below shows.
        inVoid.m_6469_(new DamageSource(DamageTypeTags.f_268738_), 30);
        ServerPlayer cooling = Game.player();
        hold(cooling, container("death_effigy", 1, 4));
        // Registering the effigy item with m_36335_ for 600 ticks beforehand is expected to stop
        // it saving the player.
        cooling.m_36335_().m_41524_(item("death_effigy"), 600);
        cooling.m_6469_(new DamageSource(), 30);
        assertEquals(0.0F, inVoid.getHealth());
        assertEquals(0.0F, cooling.getHealth());
        assertEquals(1, EffectContainerItem.getFullness(unused));
    }

    @Test
    void fireEffigyDosesOnFireAndReArmsOnceCooledAndNotBurning() {
        ServerPlayer player = Game.player();
        ItemStack effigy = carry(player, "fire_effigy", MobEffects.f_19607_);
        player.remainingFireTicks = 100;
        // Only the first FIRE hit fires the effigy. The untagged hit is ignored, and the second
        // FIRE hit finds it already deactivated.
        player.m_6469_(FIRE, 1);
        player.m_6469_(new DamageSource(), 1);
        player.m_6469_(FIRE, 1);
        assertEquals(100, duration(player, MobEffects.f_19607_));
        assertEquals(1, EffectContainerItem.getFullness(effigy));
        assertTrue(EffectContainerItem.isDeactivated(effigy));

        player.m_21195_(MobEffects.f_19607_);
        player.remainingFireTicks = 0;
        // 300 ticks without fire or the effect leave it deactivated, and so does a tick with fire
        // ticks set again. Only a tick with the effect present re-arms it.
        ticks(player, 300);
        assertTrue(EffectContainerItem.isDeactivated(effigy));
        player.remainingFireTicks = 100;
        ticks(player, 1);
        assertTrue(EffectContainerItem.isDeactivated(effigy));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 100, 0));
        ticks(player, 1);
        assertFalse(EffectContainerItem.isDeactivated(effigy));
    }

    @Test
    void waterEffigyDosesOnDrowningAndReArmsWithFullAir() {
        ServerPlayer player = Game.player();
        ItemStack effigy = carry(player, "water_effigy", MobEffects.f_19608_);
        player.airSupply = 0;
        player.m_6469_(FIRE, 1);
        // FIRE is ignored here, and of the two drowning hits only the first fires.
        player.m_6469_(DROWNING, 1);
        player.m_6469_(DROWNING, 1);
        assertEquals(100, duration(player, MobEffects.f_19608_));
        assertEquals(1, EffectContainerItem.getFullness(effigy));

        player.m_21195_(MobEffects.f_19608_);
        // With air still at 0 it stays deactivated for 301 ticks; one tick at air 300 re-arms it.
        ticks(player, 301);
        assertTrue(EffectContainerItem.isDeactivated(effigy));
        player.airSupply = 300;
        ticks(player, 1);
        assertFalse(EffectContainerItem.isDeactivated(effigy));
    }

    @Test
    void airEffigyDosesOnALongFallAndReArmsNearTheGround() {
        ServerPlayer player = Game.player();
        ItemStack effigy = carry(player, "air_effigy", MobEffects.f_19591_);
        // Worked: 9.5 is under the 10 blocks named in the tooltip, so nothing fires, while 12
        // fires within two ticks.
        player.f_19789_ = 9.5F;
        ticks(player, 1);
        assertEquals(2, EffectContainerItem.getFullness(effigy));
        player.f_19789_ = 12.0F;
        ticks(player, 2);
        assertEquals(100, duration(player, MobEffects.f_19591_));
        assertEquals(1, EffectContainerItem.getFullness(effigy));

        player.f_19789_ = 0.0F;
        // At fall distance 0 it stays deactivated through 98 ticks and re-arms on the 99th.
        ticks(player, 98);
        assertTrue(EffectContainerItem.isDeactivated(effigy));
        ticks(player, 1);
        assertFalse(EffectContainerItem.isDeactivated(effigy));
    }
}
