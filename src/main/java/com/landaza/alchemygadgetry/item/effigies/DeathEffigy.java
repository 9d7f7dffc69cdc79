/*
 * An effect container holding up to 3 doses, instant effects allowed, whose whole charge is spent
 * when its holder dies. On LivingDeathEvent the first non-empty effigy among the entity's m_6167_
 * stacks is used, unless the damage source carries the f_268738_ tag. The effigy applies every
 * stored effect, and death is cancelled at 1 health if any of three listed effects is present, or
 * if the sign of the stored health matches m_21222_. Then its effects, "fullness" and "health" are
 * cleared. For server players, a 600-tick item cooldown blocks reuse.
 */
package com.landaza.alchemygadgetry.item.effigies;

import com.landaza.alchemygadgetry.AlchemyGadgetry;
import com.landaza.alchemygadgetry.item.EffectContainerItem;
import com.landaza.alchemygadgetry.util.Util;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(modid = AlchemyGadgetry.MOD_ID, bus= Mod.EventBusSubscriber.Bus.FORGE)
public class DeathEffigy extends EffectContainerItem {

    public DeathEffigy(Properties pProperties) {
        super(pProperties);
        // The inherited useAllDoses flag is set here; none of the other effigies shown set it.
        useAllDoses = true;
    }

    @Override
    public int getMaxFullness() {
        return 3;
    }

    @Override
    public int getDefaultColor() {
        return 0x111111;
    }

    @Override
    public boolean excludeInstant() {
        return false;
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("description.alchemygadgetry.death_effigy").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @SubscribeEvent
    public static void deathEvent(LivingDeathEvent e) {
        LivingEntity livingEntity = e.getEntity();
        for (ItemStack itemStack : livingEntity.m_6167_()) {
            // The damage-tag test sits inside the loop, so an excluded source makes every effigy
            // stack pass without effect.
            if (itemStack.m_41720_() instanceof DeathEffigy && getFullness(itemStack) > 0 && !e.getSource().m_269533_(DamageTypeTags.f_268738_)) {
                if (livingEntity instanceof ServerPlayer serverPlayer) {
                    // A cooling-down effigy ends the handler at once, so later effigies are not
                    // tried. Otherwise the cooldown starts before anything is applied. Non-players
                    // have no cooldown.
                    if (serverPlayer.m_36335_().m_41519_(itemStack.m_41720_())) {
                        return;
                    } else {
                        serverPlayer.m_36335_().m_41524_(itemStack.m_41720_(), 600); // Prevent spamming on death
                    }
                }

                livingEntity.m_216990_(SoundEvents.f_12513_);
                List<MobEffectInstance> effectList = PotionUtils.m_43547_(itemStack);
                for (MobEffectInstance effect: effectList) {
                    // Any of the three listed effects cancels death and sets health to 1 before
                    // that effect is applied, so it acts on an entity at 1 health.
                    if (effect.m_19544_() == MobEffects.f_19601_ || effect.m_19544_() == MobEffects.f_19605_  || effect.m_19544_() == MobEffects.f_19617_) {
                        e.setCanceled(true);
                        livingEntity.m_21153_(1.0f);
                    }
                    livingEntity.m_7292_(effect);
                }

                float health = getStoredHealth(itemStack);
                // This reads as (!m_21222_()) == (health > 0). Stored 4 with m_21222_ false
                // revives, stored 0 with m_21222_ true revives, and stored 4 with m_21222_ true
                // does not.
                if (!livingEntity.m_21222_() == health > 0) { // Positive stored health revives normal entities, non-positive revives inverted ones
                    e.setCanceled(true);
                    livingEntity.m_21153_(1.0f);
                    // Util.applyHealth gets the stored value after health has already been set to
                    // 1.
                    Util.applyHealth(health, livingEntity);
                }

                assert itemStack.m_41783_() != null;
                // All three values are cleared whether or not death was cancelled, so any
                // qualifying death spends the whole charge.
                itemStack.m_41783_().m_128473_("CustomPotionEffects");
                itemStack.m_41783_().m_128405_("fullness", 0);
                itemStack.m_41783_().m_128350_("health", 0.0f);
                // Only the first qualifying effigy is used per death.
                return;
            }
        }
    }

}
