/*
 * Throws splash or lingering potions as ThrownPotion entities, drawn and released like a bow.
 * m_7203_ starts the draw when the player has ammo or the f_35937_ ability flag is set. On
 * release, m_5551_ turns the remaining ticks into draw time and lets Forge's loose event adjust or
 * cancel it. It then maps that time through getPowerForTime, spawns the projectile server-side,
 * plays a sound and uses up ammo. When the potionbundles mod is loaded, the ammo filter, the
 * potion lookup and consumption go through PotionBundlesIntegration.
 */
package com.landaza.alchemygadgetry.item;

import com.landaza.alchemygadgetry.integration.PotionBundlesIntegration;

import java.util.function.Predicate;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.LingeringPotionItem;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.SplashPotionItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.ModList;

import org.jetbrains.annotations.NotNull;

public class PotionSlingshot extends ProjectileWeaponItem {
    /**
     * Launch velocity is power times maxPower, raised to at least minPower, so a full draw throws
     * at 1.5 and even a tap throws at 0.3.
     */
    final float maxPower = 1.5f;
    final float minPower = 0.3f;
    public PotionSlingshot(Properties pProperties) {
        super(pProperties);
    }

    // Let through splash potions!
    public static final Predicate<ItemStack> SPLASH_POTION = (ammo) -> {
        return ammo.m_150930_(Items.f_42736_);
    };

    /**
     * The default ammo filter accepts stacks matching either Items.f_42736_ or Items.f_42739_.
     */
    public static final Predicate<ItemStack> THROWABLE_POTION = SPLASH_POTION.or((ammo) -> {
        return ammo.m_150930_(Items.f_42739_);
    });

    @NotNull
    @Override
    public Predicate<ItemStack> m_6437_() {
        // The mod check runs on every call, so the filter follows whether potionbundles is present
        // at that moment.
        if (ModList.get().isLoaded("potionbundles")) {
            return PotionBundlesIntegration.slingshotAmmo();
        } else {
            return THROWABLE_POTION;
        }
    }

    @Override
    public int m_6615_() {
        return 15;
    }

    @Override
    public void m_5551_(@NotNull ItemStack pStack, @NotNull Level pLevel, @NotNull LivingEntity pLivingEntity, int pTimeLeft) {
        if (pLivingEntity instanceof Player player) {
            // The flag is read before the loose event so the event can be told a shot is possible
            // even with an empty ammo stack.
            boolean isCreative = player.m_150110_().f_35937_;
            ItemStack ammo = player.m_6298_(pStack);

            // The use duration is 72000, so subtracting the ticks left gives the ticks held.
            // A negative result from the loose event means a listener cancelled the shot.
            int timePulled = this.m_8105_(pStack) - pTimeLeft;
            timePulled = ForgeEventFactory.onArrowLoose(pStack, pLevel, player, timePulled, !ammo.m_41619_() || isCreative);
            if (timePulled < 0) return;

            if (!ammo.m_41619_() || isCreative) {
                // The draw power from getPowerForTime, between 0 and 1.
                float power = getPowerForTime(timePulled);
                // The same flag is read again; both reads must be false before any ammo is
                // consumed.
                boolean infiniteAmmo = player.m_150110_().f_35937_;
                // Projectile creation and spawning run only when f_46443_ is false; the sound, the
                // ammo decrement and the statistic below run either way.
                if (!pLevel.f_46443_) {
                    ThrownPotion thrownPotion = new ThrownPotion(pLevel, player);
                    // Vanilla splash and lingering stacks are copied onto the projectile directly.
                    // Other ammo is treated as a bundle, and if the integration returns null the
                    // projectile is spawned with no potion item set.
                    if (ammo.m_41720_() instanceof LingeringPotionItem || ammo.m_41720_() instanceof SplashPotionItem) {
                        thrownPotion.m_37446_(ammo);
                    } else if (ModList.get().isLoaded("potionbundles")){
                        ItemStack bundlePotion = PotionBundlesIntegration.getBundlePotion(ammo, pLevel);
                        if (bundlePotion != null) {
                            thrownPotion.m_37446_(bundlePotion);
                        }
                    }
                    // Worked numbers: 10 ticks gives power 0.4167, so velocity is 0.625. 5 ticks
                    // gives power 0.1875, and its 0.281 is raised to minPower 0.3.
                    thrownPotion.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, Math.max(power * maxPower, minPower), 1.0F);
                    pLevel.m_7967_(thrownPotion);
                }

                // Pitch is 1/(r*0.4+1.2) + power*0.5 with r from the level's m_188501_. For r
                // between 0 and 1 the base runs from about 0.625 to 0.833, and a full draw adds
                // 0.5.
                pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (pLevel.m_213780_().m_188501_() * 0.4F + 1.2F) + power * 0.5F);
                if (!infiniteAmmo && !player.m_150110_().f_35937_) {
                    if (ammo.m_41720_() instanceof LingeringPotionItem || ammo.m_41720_() instanceof SplashPotionItem) {
                        // Vanilla ammo loses one item, and a stack that has become empty is then
                        // passed to the inventory's m_36057_.
                        ammo.m_41774_(1);
                        if (ammo.m_41619_()) {
                            player.m_150109_().m_36057_(ammo);
                        }
                    } else if (ModList.get().isLoaded("potionbundles")){
                        // Bundle ammo is decremented by the integration, which also receives the
                        // player.
                        PotionBundlesIntegration.decrementBundle(ammo, player);
                    }
                }
                // The statistic is awarded for every release that passes the ammo check, including
                // shots with the ability flag set.
                player.m_36246_(Stats.f_12982_.m_12902_(this));
            }
        }
    }

    /**
     * Converts ticks to seconds t = ticks/20 and returns (t*t + 2t)/3 capped at 1. For example, 20
     * ticks gives t = 1 and exactly 1.0, and 0 ticks gives 0. Negative input never reaches here
     * from m_5551_, which returns first.
     */
    public static float getPowerForTime(int pCharge) {
        float f = pCharge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        if (f > 1.0F) {
            f = 1.0F;
        }

        return f;
    }

    @Override
    public int m_8105_(@NotNull ItemStack pStack) {
        // m_5551_ subtracts pTimeLeft from this same value to get draw ticks, so the two must stay
        // in step.
        return 72000;
    }

    @NotNull
    @Override
    public UseAnim m_6164_(@NotNull ItemStack pStack) {
        return UseAnim.BOW;
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, Player player, @NotNull InteractionHand pHand) {
        ItemStack itemstack = player.m_21120_(pHand);
        boolean hasAmmo = !player.m_6298_(itemstack).m_41619_();

        // A non-null result from the nock event replaces all of the handling below.
        InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onArrowNock(itemstack, pLevel, player, pHand, hasAmmo);
        if (ret != null) return ret;

        // Without ammo and without the ability flag, no use starts; with the flag, the player can
        // draw even with nothing to throw.
        if (!player.m_150110_().f_35937_ && !hasAmmo) {
            return InteractionResultHolder.m_19100_(itemstack);
        } else {
            player.m_6672_(pHand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

}
