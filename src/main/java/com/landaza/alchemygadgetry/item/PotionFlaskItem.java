/*
 * A drinkable effect container. A right-click starts drinking only when the held stack's
 * "fullness" value is above zero; otherwise the stack is handed back with the m_19100_ result and
 * no use begins. When drinking completes, m_5922_ passes the flask to the inherited applyDose for
 * the drinker and emits a game event. canDecant and getDefaultColor give the flask its decanting
 * permission and fallback tint.
 */
package com.landaza.alchemygadgetry.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.NotNull;

public class PotionFlaskItem extends EffectContainerItem {
    public PotionFlaskItem(Properties pProperties) {
        super(pProperties);
    }
    @Override
    public int m_8105_(@NotNull ItemStack pStack) {
        return 32;
    }

    @Override
    public boolean canDecant() {
        return true;
    }

    @Override
    public int getDefaultColor() {
        return 0x395FCA;
    }

    @NotNull
    @Override
    public ItemStack m_5922_(@NotNull ItemStack flaskStack, @NotNull Level level, @NotNull LivingEntity livingEntity) {
        applyDose(flaskStack, livingEntity);
        livingEntity.m_146850_(GameEvent.f_223704_);
        // The flask stack itself is returned, so the same item stays in hand after drinking rather
        // than being swapped for another item.
        return flaskStack;
    }

    @NotNull
    @Override
    public UseAnim m_6164_(@NotNull ItemStack pStack) {
        return UseAnim.DRINK;
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pHand) {
        // Only a positive "fullness" lets ItemUtils start the drink; zero or a negative value
        // falls to the else branch.
        int fullness = pPlayer.m_21120_(pHand).m_41784_().m_128451_("fullness");
        if (fullness > 0) {
            return ItemUtils.m_150959_(pLevel, pPlayer, pHand);
        } else {
            return InteractionResultHolder.m_19100_(pPlayer.m_21120_(pHand));
        }
    }


    @Override
    public boolean m_5812_(@NotNull ItemStack pStack) {
        return pStack.m_41793_();
    }
}
