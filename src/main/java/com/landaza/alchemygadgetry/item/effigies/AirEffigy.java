/*
 * An effect container holding up to 9 doses, instant effects excluded, that fires while its holder
 * falls. On each living tick of a ServerPlayer, the main item list plus the m_21206_ stack is
 * scanned for effigies. A deactivated effigy is re-armed once f_19789_ drops below 10 and its item
 * cooldown has ended. An active, non-empty effigy fires once f_19789_ reaches 10: it plays a
 * sound, applies a dose and starts a 100-tick cooldown.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(modid = AlchemyGadgetry.MOD_ID, bus= Mod.EventBusSubscriber.Bus.FORGE)
public class AirEffigy extends EffectContainerItem {

    public AirEffigy(Properties pProperties) {
        super(pProperties);
    }
    @Override
    public int getMaxFullness() {
        return 9;
    }

    @Override
    public int getDefaultColor() {
        return 0x4A4A4A;
    }

    @Override
    public boolean excludeInstant() {
        return true;
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        // The description line is added before the inherited lines, so it shows first in the
        // tooltip.
        pTooltipComponents.add(Component.m_237115_("description.alchemygadgetry.air_effigy").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @SubscribeEvent
    public static void entityTickEvent(LivingEvent.LivingTickEvent e) {
        if (e.getEntity() instanceof ServerPlayer serverPlayer) {
            // A copy is scanned so the extra stack can be appended without altering the inventory
            // list; only f_35974_ and m_21206_ are checked.
            ArrayList<ItemStack> inv = new ArrayList<>(serverPlayer.m_150109_().f_35974_);
            inv.add(serverPlayer.m_21206_());
            for (ItemStack itemStack : inv) {
                if (itemStack.m_41720_() instanceof AirEffigy) {
                    CompoundTag effigyNBT = itemStack.m_41784_();
                    // Reset deactivation when close to the ground
                    if (serverPlayer.f_19789_ < 10.0F && isDeactivated(itemStack) && !serverPlayer.m_36335_().m_41519_(itemStack.m_41720_())) {
                        effigyNBT.m_128379_("deactivated", false);
                        // A re-armed effigy skips the firing test and the scan moves on to the
                        // next stack.
                        continue;
                    }

                    // Only proc when high and has fullness
                    if (serverPlayer.f_19789_ >= 10.0F && getFullness(itemStack) > 0 && !isDeactivated(itemStack)) {
                        serverPlayer.m_5496_(SoundEvents.f_12513_, 0.6F, 1.0F);
                        applyDose(itemStack, serverPlayer);

                        serverPlayer.m_36335_().m_41524_(itemStack.m_41720_(), 100); // Prevent spamming
                        // Returning ends the whole scan, so at most one effigy fires per tick, and
                        // later stacks are not re-armed on that tick.
                        return;
                    }
                }
            }
        }
    }

}
