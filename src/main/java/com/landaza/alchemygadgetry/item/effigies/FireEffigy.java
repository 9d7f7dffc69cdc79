/*
 * An effect container holding up to 6 doses, instant effects excluded, that fires when its holder
 * takes damage tagged f_268745_. Two Forge-bus handlers share each stack's "deactivated" flag and
 * the item cooldown. On each living tick, every deactivated FireEffigy whose cooldown has ended is
 * re-armed if m_6060_ is false or effect f_19607_ is active. On each hurt event, the first active,
 * non-empty effigy plays a sound, applies a dose and starts a 300-tick cooldown. Both handlers
 * scan only the main item list plus the m_21206_ stack, and only for ServerPlayers.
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
public class FireEffigy extends EffectContainerItem {

    public FireEffigy(Properties pProperties) {
        super(pProperties);
    }
    @Override
    public int getMaxFullness() {
        return 6;
    }

    @Override
    public int getDefaultColor() {
        return 0x752702;
    }

    @Override
    public boolean excludeInstant() {
        return true;
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("description.alchemygadgetry.fire_effigy").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @SubscribeEvent
    public static void entityTickEvent(LivingEvent.LivingTickEvent e) {
        if (e.getEntity() instanceof ServerPlayer serverPlayer) {
            // A copied list lets the m_21206_ stack be appended without changing the inventory.
            ArrayList<ItemStack> inv = new ArrayList<>(serverPlayer.m_150109_().f_35974_);
            inv.add(serverPlayer.m_21206_());
            for (ItemStack itemStack : inv) {
                if (itemStack.m_41720_() instanceof FireEffigy) {
                    // Reset deactivation when extinguished
                    if (isDeactivated(itemStack) && !serverPlayer.m_36335_().m_41519_(itemStack.m_41720_()) && (!serverPlayer.m_6060_() || serverPlayer.m_21023_(MobEffects.f_19607_))) {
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
                // Empty effigies are skipped before the damage tag is even checked.
                if (itemStack.m_41720_() instanceof FireEffigy && getFullness(itemStack) > 0) {
                    if (e.getSource().m_269533_(DamageTypeTags.f_268745_)) {
                        // Only proc while not deactivated
                        if (!isDeactivated(itemStack)) {
                            serverPlayer.m_5496_(SoundEvents.f_12513_, 0.6F, 1.0F);
                            applyDose(itemStack, serverPlayer);
                            // The cooldown is keyed by the item from m_41720_, not the stack, and
                            // it only delays re-arming in entityTickEvent; firing checks only the
                            // flag.
                            serverPlayer.m_36335_().m_41524_(itemStack.m_41720_(), 300); // Prevent spamming
                            // Returning lets at most one effigy respond to each hurt event.
                            return;
                        }
                    }
                }
            }
        }
    }

}
