/*
 * An effect container holding up to 9 doses, instant effects excluded, that fires when its holder
 * takes damage tagged f_268581_. A tick handler and a hurt handler share each stack's
 * "deactivated" flag and the item cooldown. On each living tick, a deactivated effigy whose
 * cooldown has ended is re-armed if m_20146_ equals m_6062_ or effect f_19608_ or f_19592_ is
 * active. On each hurt event, the first active, non-empty effigy plays a sound, applies a dose and
 * starts a 300-tick cooldown. Only ServerPlayers are handled, and only their main item list plus
 * the m_21206_ stack.
 */
package com.landaza.alchemygadgetry.item.effigies;

import com.landaza.alchemygadgetry.AlchemyGadgetry;
import com.landaza.alchemygadgetry.item.EffectContainerItem;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(modid = AlchemyGadgetry.MOD_ID, bus= Mod.EventBusSubscriber.Bus.FORGE)
public class WaterEffigy extends EffectContainerItem {

    public WaterEffigy(Properties pProperties) {
        super(pProperties);
    }
    @Override
    public int getMaxFullness() {
        return 9;
    }

    @Override
    public int getDefaultColor() {
        return 0x6D3421;
    }

    @Override
    public boolean excludeInstant() {
        return true;
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("description.alchemygadgetry.water_effigy").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @SubscribeEvent
    public static void entityTickEvent(LivingEvent.LivingTickEvent e) {
        if (e.getEntity() instanceof ServerPlayer serverPlayer) {
            // The copy lets the m_21206_ stack be added to the scan without touching the inventory
            // list.
            ArrayList<ItemStack> inv = new ArrayList<>(serverPlayer.m_150109_().f_35974_);
            inv.add(serverPlayer.m_21206_());
            for (ItemStack itemStack : inv) {
                if (itemStack.m_41720_() instanceof WaterEffigy) {
                    // Reset deactivation once air is full again
                    if (isDeactivated(itemStack) && !serverPlayer.m_36335_().m_41519_(itemStack.m_41720_()) &&
                            (serverPlayer.m_20146_() == serverPlayer.m_6062_() || serverPlayer.m_21023_(MobEffects.f_19608_) || serverPlayer.m_21023_(MobEffects.f_19592_))) {
                        CompoundTag effigyNBT = itemStack.m_41784_();
                        effigyNBT.m_128379_("deactivated", false);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void damageEvent(LivingHurtEvent e) {
        if (e.getEntity() instanceof ServerPlayer serverPlayer) {
            ArrayList<ItemStack> inv = new ArrayList<>(serverPlayer.m_150109_().f_35974_);
            inv.add(serverPlayer.m_21206_());
            for (ItemStack itemStack : inv) {
                // Empty effigies are passed over before the damage source is examined.
                if (itemStack.m_41720_() instanceof WaterEffigy && getFullness(itemStack) > 0) {
                    // Tag and flag are tested together, so a deactivated effigy is skipped and the
                    // next stack is tried.
                    if (e.getSource().m_269533_(DamageTypeTags.f_268581_) && !isDeactivated(itemStack)) {
                        serverPlayer.m_5496_(SoundEvents.f_12513_, 0.6F, 1.0F);
                        applyDose(itemStack, serverPlayer);
                        // The cooldown is keyed by the item, not the stack, and it gates only
                        // re-arming; firing looks only at the flag.
                        serverPlayer.m_36335_().m_41524_(itemStack.m_41720_(), 300); // Prevent spamming
                        // Returning lets at most one effigy fire per hurt event.
                        return;
                    }
                }
            }
        }
    }

}
