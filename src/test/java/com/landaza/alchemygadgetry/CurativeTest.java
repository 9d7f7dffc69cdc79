/*
 * Checks the curative drinks: a use from the main hand completes after 24 ticks, removes the
 * item's target effect, spends one item and hands back a bottle. Stats, sounds and tooltips are
 * also read off the items. The tests differ in where the bottle ends up (inventory, hand or
 * dropped), in a creative player that keeps its item, and in a client-side level that removes
 * nothing.
 */
package com.landaza.alchemygadgetry;

import static com.landaza.alchemygadgetry.Game.hold;
import static com.landaza.alchemygadgetry.Game.item;
import static com.landaza.alchemygadgetry.Game.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class CurativeTest {
    /**
     * Uses whatever the main hand holds, so each test must call hold first.
     */
    static InteractionResultHolder<ItemStack> use(ServerPlayer player) {
        return player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(player.level, player, InteractionHand.MAIN_HAND);
    }

    @Test
    void drinkingAnAntidoteCuresPoisonAndGivesABottle() {
        ServerPlayer player = Game.player();
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 400, 0));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 400, 0));
        ItemStack antidotes = hold(player, new ItemStack(item("antidote"), 2));

        assertEquals(InteractionResultHolder.Result.CONSUME, use(player).result());
        // Worked: after 23 ticks the first effect is still there and one more tick removes it, so
        // the use completes on tick 24. The second effect is left alone.
        ticks(player, 23);
        assertTrue(player.m_21023_(MobEffects.f_19614_));
        ticks(player, 1);

        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertTrue(player.m_21023_(MobEffects.f_19613_));
        assertEquals(1, antidotes.getCount());
        // With one antidote still in hand, the bottle is expected in inventory slot 1.
        assertEquals(Items.f_42590_, player.m_150109_().f_35974_.get(1).m_41720_());
        assertEquals(1, player.m_8951_().getValue(Stats.f_12982_.m_12902_(item("antidote"))));
        assertEquals(SoundEvents.f_11911_, item("antidote").m_6023_());
        assertEquals(SoundEvents.f_11912_, item("salve").m_6061_());
        assertEquals(List.of("Cures Slowness, Resistance"), Game.tooltip(new ItemStack(item("black_tea"))));
    }

    @Test
    void theBottleGoesToTheHandOrIsDroppedAndCreativeKeepsTheItem() {
        ServerPlayer player = Game.player();
        hold(player, new ItemStack(item("black_tea")));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 400, 0));
        Stat<?> sinceRest = Stats.f_12988_.m_12902_(Stats.f_12992_);
        // The statistic is seeded at 5000 so that the reset to 0 below is visible.
        player.m_8951_().m_6085_(player, sinceRest, 5000);
        use(player);
        ticks(player, 24);
        // The stack of one is used up, so the bottle takes its place in the hand.
        assertEquals(Items.f_42590_, player.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
        assertFalse(player.m_21023_(MobEffects.f_19597_));
        assertEquals(0, player.m_8951_().getValue(sinceRest));

        ServerPlayer full = Game.player();
        // Every slot gets the same stack instance, leaving no free slot for the bottle.
        Collections.fill(full.m_150109_().f_35974_, new ItemStack(Items.f_42447_));
        ItemStack salves = hold(full, new ItemStack(item("salve"), 3));
        use(full);
        ticks(full, 24);
        assertEquals(2, salves.getCount());
        // With no room, the bottle is expected as the level's first drop.
        assertEquals(Items.f_42590_, full.level.drops.get(0).m_41720_());

        ServerPlayer creative = Game.player();
        // With this flag set, the player below is expected to keep the item and receive no bottle.
        creative.m_150110_().f_35937_ = true;
        ItemStack vitamins = hold(creative, new ItemStack(item("vitamins")));
        use(creative);
        ticks(creative, 24);
        assertEquals(1, vitamins.getCount());
        // Only the vitamins stack is non-empty, so no bottle was added anywhere.
        assertEquals(List.of(vitamins), creative.m_150109_().f_35974_.stream().filter(stack -> !stack.m_41619_()).toList());
    }

    @Test
    void onTheClientNoEffectIsRemoved() {
        // Level(true) makes a client-side level, unlike Game.player, and m_5922_ on it is expected
        // to leave the effect in place.
        ServerPlayer player = new ServerPlayer(new Level(true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 400, 0));
        ItemStack drops = new ItemStack(item("eye_drops"));
        item("eye_drops").m_5922_(drops, player.level, player);
        assertTrue(player.m_21023_(MobEffects.f_19610_));
    }
}
