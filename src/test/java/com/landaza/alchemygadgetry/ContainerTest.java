/*
 * Exercises the dose containers (flasks and effigies) through cursor clicks, drinking, direct dose
 * application, tooltips and m_5812_. Each test builds its stacks with Game's helpers. Their
 * "fullness" and "health" tags and their effect list are the state that every assertion reads back
 * through EffectContainerItem. Clicks go through the helper below, which sets the cursor stack on
 * the player before clicking the slot. Since the click changes both stacks in place, the tests
 * inspect the same cursor and clicked references afterwards.
 */
package com.landaza.alchemygadgetry;

import static com.landaza.alchemygadgetry.Game.container;
import static com.landaza.alchemygadgetry.Game.hold;
import static com.landaza.alchemygadgetry.Game.item;
import static com.landaza.alchemygadgetry.Game.potion;
import static com.landaza.alchemygadgetry.Game.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.landaza.alchemygadgetry.item.EffectContainerItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.gameevent.GameEvent;

import org.junit.jupiter.api.Test;

class ContainerTest {
    /**
     * Shared effect of 100 ticks at amplifier 0; later durations in the file are traced from it.
     */
    static final MobEffectInstance POISON = new MobEffectInstance(MobEffects.f_19614_, 100, 0);

    /** Right- or left-clicks the slot's stack with the cursor's, through the host's click. */
    static Slot click(ServerPlayer player, ItemStack cursor, ItemStack clicked, ClickAction action) {
        // The click changes both stacks in place, so callers keep their own references, and the
        // returned slot shows what the clicked position holds afterwards.
        Slot slot = new Slot(clicked);
        // Must be set before the click, which takes the cursor stack from the player.
        player.carried = cursor;
        player.clickSlot(slot, action);
        return slot;
    }

    static List<MobEffectInstance> effects(ItemStack stack) {
        return PotionUtils.m_43547_(stack);
    }

    @Test
    void rightClickingAPotionFillsTheFlaskAndLeavesABottle() {
        ItemStack flask = new ItemStack(item("potion_flask"));
        // The clicked potion is a fresh stack here, so what replaces it is only reachable through
        // the returned slot.
        Slot slot = click(Game.player(), flask, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.POISON), ClickAction.SECONDARY);
        assertEquals(1, EffectContainerItem.getFullness(flask));
        assertEquals(Potions.POISON.getEffects(), effects(flask));
        assertEquals(Items.f_42590_, slot.m_7993_().m_41720_());
    }

    @Test
    void clicksThatMoveNothing() {
        ServerPlayer player = Game.player();
        ItemStack poison = potion(Items.f_42589_, POISON);
        ItemStack flask = new ItemStack(item("potion_flask"));
        // A PRIMARY click is not expected to pour, so the empty flask stays at 0.
        click(player, flask, poison, ClickAction.PRIMARY);
        ItemStack full = container("potion_flask", 18, 0);
        // At 18 doses the flask is full, matching the 18 shown in "Doses: 2/18" below. It is
        // expected to neither take the potion nor give to the 2-dose flask.
        click(player, full, poison, ClickAction.SECONDARY);
        ItemStack clicked = container("potion_flask", 2, 0);
        click(player, full, clicked, ClickAction.SECONDARY);
        assertEquals(2, EffectContainerItem.getFullness(clicked));
        assertEquals(0, EffectContainerItem.getFullness(flask));
        assertEquals(18, EffectContainerItem.getFullness(full));
        // The potion is still the same item, so no bottle replaced it.
        assertEquals(Items.f_42589_, poison.m_41720_());

        // An empty flask pours nothing into an effigy, whichever of the two is on the cursor.
        ItemStack effigy = container("fire_effigy", 1, 2, POISON);
        // The tag is copied before the clicks, so the comparison below catches any change to
        // doses, health or effects.
        CompoundTag effigyTag = effigy.m_41783_().copy();
        ItemStack empty = new ItemStack(item("potion_flask"));
        click(player, empty, effigy, ClickAction.SECONDARY);
        click(player, effigy, empty, ClickAction.SECONDARY);
        assertEquals(effigyTag, effigy.m_41783_());
        assertEquals(0, EffectContainerItem.getFullness(empty));

        // Only heal, harm and saturation pass among the instant effects.
        ItemStack instant = potion(Items.f_42589_, new MobEffectInstance(new MobEffect("test_instant", true, 0), 1, 0));
        // Reuses the flask from the PRIMARY click, which is still empty.
        click(player, flask, instant, ClickAction.SECONDARY);
        assertEquals(0, EffectContainerItem.getFullness(flask));
        // The refused potion keeps its count of 1.
        assertEquals(1, instant.getCount());
    }

    @Test
    void pouringBetweenContainersMovesOneDoseShare() {
        ServerPlayer player = Game.player();
        ItemStack cursor = container("potion_flask", 1, 0);
        ItemStack clicked = container("potion_flask", 3, 9, POISON);
        // Worked: the clicked flask holds 3 doses, 9 health and 100 ticks, so one dose share is a
        // third. 9 / 3 = 3 health moves, and the 100 ticks split into 34 moved and 66 kept,
        // leaving both flasks at 2 doses.
        click(player, cursor, clicked, ClickAction.SECONDARY);
        assertEquals(2, EffectContainerItem.getFullness(cursor));
        assertEquals(2, EffectContainerItem.getFullness(clicked));
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19614_, 34, 0)), effects(cursor));
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19614_, 66, 0)), effects(clicked));
        assertEquals(3.0F, EffectContainerItem.getStoredHealth(cursor));
        assertEquals(6.0F, EffectContainerItem.getStoredHealth(clicked));

        ItemStack effigy = new ItemStack(item("water_effigy"));
        // After both clicks, cursor onto effigy and then effigy onto flask, all 2 doses, 6 health
        // and 66 ticks are expected in the effigy, with nothing lost.
        click(player, clicked, effigy, ClickAction.SECONDARY);
        click(player, effigy, clicked, ClickAction.SECONDARY);
        assertEquals(2, EffectContainerItem.getFullness(effigy));
        assertEquals(0, EffectContainerItem.getFullness(clicked));
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19614_, 66, 0)), effects(effigy));
        assertEquals(6.0F, EffectContainerItem.getStoredHealth(effigy));
    }

    @Test
    void healingBecomesStoredHealthAndWaterADoseOfNothing() {
        ServerPlayer player = Game.player();
        ItemStack flask = new ItemStack(item("potion_flask"));
        // One healing potion is expected to store 4 health in the empty flask.
        click(player, flask, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.HEALING), ClickAction.SECONDARY);
        assertEquals(4.0F, EffectContainerItem.getStoredHealth(flask));
        ItemStack harming = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.HARMING);
        // Here the potion is on the cursor and the flask is clicked. Harming takes stored health
        // from 4 to -2, a change of -6, and the leftover bottle is expected in inventory slot 0.
        click(player, harming, flask, ClickAction.SECONDARY);
        assertEquals(-2.0F, EffectContainerItem.getStoredHealth(flask));
        assertEquals(Items.f_42590_, player.m_150109_().f_35974_.get(0).m_41720_());
        // The third filling brings fullness to 3 while the effect list stays empty, so it adds a
        // dose that carries nothing.
        click(player, flask, new ItemStack(Items.f_42447_), ClickAction.SECONDARY);
        assertEquals(3, EffectContainerItem.getFullness(flask));
        assertEquals(List.of(), effects(flask));
    }

    @Test
    void drinkingGivesOneDose() {
        ServerPlayer player = Game.player();
        player.m_21153_(10);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 50, 0));
        // Worked: 2 doses holding 4 health and 200 ticks make one dose 2 health and 100 ticks.
        // Health 10 + 2 = 12 and the existing 50 ticks + 100 = 150, leaving 1 dose and 2 health.
        ItemStack flask = hold(player, container("potion_flask", 2, 4, new MobEffectInstance(MobEffects.f_19614_, 200, 0)));
        InteractionResultHolder<ItemStack> result = flask.m_41720_().m_7203_(player.level, player, InteractionHand.MAIN_HAND);
        assertEquals(InteractionResultHolder.Result.CONSUME, result.result());
        // 32 ticks let the use finish before anything is checked.
        ticks(player, 32);
        assertEquals(150, player.m_21124_(MobEffects.f_19614_).m_19557_());
        assertEquals(12.0F, player.getHealth());
        assertEquals(1, EffectContainerItem.getFullness(flask));
        assertEquals(2.0F, EffectContainerItem.getStoredHealth(flask));
        // Exactly one game event is expected from the drink.
        assertEquals(List.of(GameEvent.f_223704_), player.level.gameEvents);

        // The second dose adds the last 2 health for 14 and empties the flask, clearing its
        // effects, so a third use on the empty flask fails.
        flask.m_41720_().m_7203_(player.level, player, InteractionHand.MAIN_HAND);
        ticks(player, 32);
        assertEquals(14.0F, player.getHealth());
        assertEquals(0, EffectContainerItem.getFullness(flask));
        assertEquals(List.of(), effects(flask));
        assertEquals(InteractionResultHolder.Result.FAIL, flask.m_41720_().m_7203_(player.level, player, InteractionHand.MAIN_HAND).result());
    }

    @Test
    void aDoseOfHealingHurtsTheUndeadAndAnotherLevelReplacesTheEffect() {
        LivingEntity zombie = new LivingEntity(Game.player().level);
        zombie.undead = true;
        zombie.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 500, 1));
        // With the undead flag set, the 4 stored health is expected to leave the entity at 16. The
        // dose's weaker, shorter effect (60 ticks, amplifier 0) replaces the one already present
        // instead of being merged with it.
        EffectContainerItem.applyDose(container("fire_effigy", 1, 4, new MobEffectInstance(MobEffects.f_19614_, 60, 0)), zombie);
        assertEquals(16.0F, zombie.getHealth());
        assertEquals(new MobEffectInstance(MobEffects.f_19614_, 60, 0), zombie.m_21124_(MobEffects.f_19614_));
    }

    @Test
    void tooltipsAndGlint() {
        ItemStack flask = container("potion_flask", 2, 4, new MobEffectInstance(MobEffects.f_19614_, 200, 1));
        // Worked: 4 health over 2 doses shows as "Heals 2", and 200 ticks at amplifier 1 show per
        // dose as level 2 for 100 ticks, which is 0:05 at 20 ticks a second.
        assertEquals(List.of("Doses: 2/18", "Heals 2", "Poison 2 (0:05)"), Game.tooltip(flask));
        ItemStack death = container("death_effigy", 2, -4);
        // The death effigy's capacity reads as 3, and with no effects the list ends with "No
        // Effects".
        assertEquals(List.of("Triggers when you die while holding it", "Doses: 2/3", "Harms -4", "No Effects"), Game.tooltip(death));
        assertEquals("Triggers when you are hurt by fire", Game.tooltip(new ItemStack(item("fire_effigy"))).get(0));
        assertEquals("Triggers when you are hurt by drowning", Game.tooltip(new ItemStack(item("water_effigy"))).get(0));
        assertEquals("Triggers when you fall 10 blocks or more", Game.tooltip(new ItemStack(item("air_effigy"))).get(0));

        // m_5812_ is expected true for the filled death effigy and false for an empty air effigy
        // and for a plain flask, until the flask's tag gets an "Enchantments" entry.
        assertTrue(death.m_41720_().m_5812_(death));
        assertFalse(item("air_effigy").m_5812_(new ItemStack(item("air_effigy"))));
        assertFalse(flask.m_41720_().m_5812_(flask));
        flask.m_41784_().put("Enchantments", List.of());
        assertTrue(flask.m_41720_().m_5812_(flask));
    }
}
