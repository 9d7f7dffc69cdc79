/*
 * A consumable item built from a sound flag and a list of MobEffect values. It plays the DRINK
 * animation for 24 ticks. When use finishes, each listed effect is passed to the entity's m_21195_
 * on the side where f_46443_ is false. A ServerPlayer not in f_35937_ mode loses one item and gets
 * an f_42590_ item back. The tooltip joins the translated effect names with commas.
 */
package com.landaza.alchemygadgetry.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class CurativeItem extends Item {
    /**
     * Stored as the varargs array passed in. It drives both the tooltip and the effects handled
     * when use finishes.
     */
    private final MobEffect[] cures;

    /**
     * Only selects between the two sound events. The animation stays DRINK either way.
     */
    private final boolean isDrink;

    public CurativeItem(boolean isDrink, MobEffect... cures) {
        super(new Properties().m_41487_(16));
        this.cures = cures;
        this.isDrink = isDrink;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> components, @NotNull TooltipFlag flag) {
        ArrayList<String> translatedCures = new ArrayList<>();
        // Example: two cures named A and B give one gray tooltip line built from "A, B".
        for (MobEffect effect : cures) {
            translatedCures.add(effect.m_19482_().getString());
        }
        components.add(Component.m_237110_("description.alchemygadgetry.curative", String.join(", ", translatedCures)).m_130940_(ChatFormatting.GRAY));
    }

    @NotNull
    @Override
    public ItemStack m_5922_(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entity) {
        if (!level.f_46443_) {
            for (MobEffect effect : cures) {
                entity.m_21195_(effect);
                // Only the f_19597_ effect on a ServerPlayer also triggers this stat call, with a
                // value of 0.
                if (effect == MobEffects.f_19597_ && entity instanceof ServerPlayer serverplayer) {
                    serverplayer.m_8951_().m_6085_(serverplayer, Stats.f_12988_.m_12902_(Stats.f_12992_), 0);
                }
            }
        }

        // For entities that are not a ServerPlayer, the stack comes back unchanged and nothing is
        // used up.
        if (entity instanceof ServerPlayer serverplayer) {
            if (!serverplayer.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }

            serverplayer.m_36246_(Stats.f_12982_.m_12902_(this));
            // When the last item is used, the f_42590_ stack replaces the empty one. Otherwise it
            // goes to the inventory, or to m_36176_ if m_36054_ returns false.
            if (stack.m_41619_()) {
                return new ItemStack(Items.f_42590_);
            }

            if (!serverplayer.m_150110_().f_35937_) {
                ItemStack itemstack = new ItemStack(Items.f_42590_);
                if (!serverplayer.m_150109_().m_36054_(itemstack)) {
                    serverplayer.m_36176_(itemstack, false);
                }
            }

            return stack;
        } else {
            return stack;
        }
    }

    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        return 24;
    }

    @NotNull
    @Override
    public UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.DRINK;
    }

    @NotNull
    @Override
    public SoundEvent m_6023_() {
        // Both sound hooks return the same event, chosen by isDrink.
        return isDrink ? SoundEvents.f_11911_ : SoundEvents.f_11912_;
    }

    @NotNull
    @Override
    public SoundEvent m_6061_() {
        return isDrink ? SoundEvents.f_11911_ : SoundEvents.f_11912_;
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand interactionHand) {
        // Use is delegated to ItemUtils.m_150959_, which starts the use that m_5922_ finishes
        // after m_8105_.
        return ItemUtils.m_150959_(level, player, interactionHand);
    }
}
