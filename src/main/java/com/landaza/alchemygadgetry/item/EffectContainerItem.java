package com.landaza.alchemygadgetry.item;

import com.landaza.alchemygadgetry.util.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Item that stores potion effects, a dose count ("fullness") and a signed stored health value in
 * the stack's tag. Stored durations are totals across all doses, and each dose gets a 1/fullness
 * share.
 */
public class EffectContainerItem extends Item {
    public EffectContainerItem(Properties properties) {
        super(properties);
    }

    public static int getFullness(ItemStack containerStack) {
        return containerStack.m_41784_().m_128451_("fullness");
    }

    /**
     * tryAddPotion refuses to fill a container past this count.
     */
    public int getMaxFullness() {
        return 18;
    }

    /**
     * Only decanting containers pour into other containers. The default cannot.
     */
    public boolean canDecant() {
        return false;
    }

    public static boolean isDeactivated(ItemStack containerStack) {
        return containerStack.m_41784_().m_128471_("deactivated");
    }

    /**
     * Stored health has no effect of its own, so a dummy heal or harm effect stands in for its
     * sign when the color is mixed.
     */
    public static int getColor(ItemStack containerStack) {
        List<MobEffectInstance> effects = PotionUtils.m_43547_(containerStack);
        float health = getStoredHealth(containerStack);
        // Add dummy effects so that stored health shows in the color
        if (health > 0) effects.add(new MobEffectInstance(MobEffects.f_19601_));
        else if (health < 0) effects.add(new MobEffectInstance(MobEffects.f_19602_));
        return PotionUtils.m_43564_(effects);
    }

    public int getDefaultColor() {
        return 0;
    }

    /**
     * When true, a potion with an instant effect other than the three allowed in pullEffects is
     * refused.
     */
    public boolean excludeInstant() {
        return true;
    }

    public static float getStoredHealth(ItemStack containerStack) {
        return containerStack.m_41784_().m_128457_("health");
    }

    /* Called when a player clicks with either:
     * 1. A bottle on an item of this type
     * 2. An item of this type on a bottle or another item of this type */
    public boolean tryAddPotion(@NotNull ItemStack containerStack, @NotNull ItemStack otherStack, @NotNull ClickAction clickAction, @NotNull Player player, boolean onTop) {
        int fullness = getFullness(containerStack);
        int maxFullness = getMaxFullness();
        // If right-clicking...
        if (clickAction == ClickAction.SECONDARY && !otherStack.m_41619_()) {
            // An Items.f_42589_ or Items.f_42447_ stack fills this container one dose, but only
            // while it is below max fullness.
            if ((otherStack.m_41720_() == Items.f_42589_ || otherStack.m_41720_() == Items.f_42447_) && fullness < maxFullness) {
                return transferEffects(otherStack, containerStack, player);
            } else if (otherStack.m_41720_() instanceof EffectContainerItem otherContainer) {
                int otherFullness = getFullness(otherStack);
                int otherMaxFullness = otherContainer.getMaxFullness();
                // When both containers can decant, pouring happens only on onTop calls, always
                // from otherStack into containerStack.
                if (canDecant() && otherContainer.canDecant() && onTop) {
                    if (fullness < maxFullness && otherFullness > 0) {
                        transferEffects(otherStack, containerStack, player);
                        return true;
                    }
                }
                // If we can decant, but other doesn't...
                else if (canDecant() && !otherContainer.canDecant() && otherFullness < otherMaxFullness && fullness > 0) {
                    transferEffects(containerStack, otherStack, player);
                    return true;
                }
                // If other can decant, but we don't...
                else if (!canDecant() && otherContainer.canDecant() && fullness < maxFullness && otherFullness > 0) {
                    transferEffects(otherStack, containerStack, player);
                    return true;
                }
            }
        }
        // False means nothing was transferred and neither stack was changed.
        return false;
    }

    /* When a player clicks with either:
     * 1. An item of this type on a bottle or another item of this type
     * 2. A bottle on an item of this type (right-clicking) */
    public boolean transferEffects(ItemStack pouringStack, ItemStack fillingStack, Player player) {
        // Moves exactly one dose, or nothing when pullEffects refuses the potion. pouringStack may be
        // a potion, which pullEffects consumes. Throws if fillingStack is not a container.
        if (fillingStack.m_41720_() instanceof EffectContainerItem fillingContainer) {
            int transferSize = 1;

            /* Pull effects and health */
            List<MobEffectInstance> effects = pullEffects(pouringStack, transferSize, fillingContainer.excludeInstant());
            if (effects == null) return false;
            float health = pullHealth(pouringStack, transferSize);

            /* Update the container */
            CompoundTag containerNBT = pouringStack.m_41784_();
            containerNBT.m_128405_("fullness", getFullness(pouringStack) - transferSize);
            // Clear effect and health data if the container is empty
            if (containerNBT.m_128451_("fullness") <= 0) {
                containerNBT.m_128473_("CustomPotionEffects");
                containerNBT.m_128405_("health", 0);
            }

            /* Push effects and health */
            if (!effects.isEmpty()) {
                // Heal and harm were already turned into health by pullHealth, so they are dropped
                // here so they are not counted twice.
                effects.removeIf(effect -> effect.m_19544_() == MobEffects.f_19601_ || effect.m_19544_() == MobEffects.f_19602_);
                pushEffects(fillingStack, effects);
            }
            if (health != 0) pushHealth(fillingStack, health);

            /* Update the filling container */
            fillingStack.m_41784_().m_128405_("fullness", getFullness(fillingStack) + transferSize);

            /* Finish function, play sound */
            player.m_216990_(SoundEvents.f_11770_);
            return true;
        } else throw new IllegalArgumentException("Filling stack was not an EffectContainerItem");
    }

    /**
     * Returns the health moved out for amount doses, and strips heal and harm from the stack's
     * effects. Amplifier a heals 2·2^(a+1) (4 at a=0, 8 at a=1) or harms 3·2^(a+1) (−6, −12).
     */
    public float pullHealth(ItemStack stack, int amount) {
        float destAmount = 0;

        // Get ingredients
        stack.m_41784_();
        int fullness = getFullness(stack);
        List<MobEffectInstance> effects = PotionUtils.m_43547_(stack);
        List<MobEffectInstance> modifiedEffects = new ArrayList<>();

        // Get the total amount to transfer first
        for (MobEffectInstance effect : effects) {
            // Heal or Harm
            if (effect.m_19544_() == MobEffects.f_19601_) {
                destAmount += 2.0 * Math.pow(2, effect.m_19564_() + 1);
            } else if (effect.m_19544_() == MobEffects.f_19602_) {
                destAmount -= 3.0 * Math.pow(2, effect.m_19564_() + 1);
            }
            // Other effects
            else {
                modifiedEffects.add(effect);
            }
        }

        // Return the remaining effects
        PotionUtils.m_43552_(stack, modifiedEffects);

        // If the source is a container, transfer the health
        if (stack.m_41720_() instanceof EffectContainerItem) {
            float sourceHealth = getStoredHealth(stack);
            // A container instead gives a proportional share of its stored health. With 1 of 4
            // doses and 10.0 stored, 2.5 moves and 7.5 stays. Fullness must be above zero here.
            destAmount = (float) amount / fullness * sourceHealth;
            stack.m_41784_().m_128350_("health", sourceHealth - destAmount);
        }

        return destAmount;
    }

    public void pushHealth(ItemStack stack, float health) {
        if (stack.m_41720_() instanceof EffectContainerItem) {
            CompoundTag containerNBT = stack.m_41784_();
            float oldHealth = getStoredHealth(stack);
            containerNBT.m_128350_("health", oldHealth + health);
        }
    }

    /**
     * For a container, each effect's duration is split and the pulled share returned. For a
     * potion, its whole list is returned and one item is consumed. Other items give an empty list.
     */
    public List<MobEffectInstance> pullEffects(ItemStack stack, int amount, boolean excludeInstant) {
        // If the source is a container, do this
        if (stack.m_41720_() instanceof EffectContainerItem) {
            stack.m_41784_();
            int fullness = getFullness(stack);
            List<MobEffectInstance> effects = PotionUtils.m_43547_(stack);
            List<MobEffectInstance> modifiedEffects = new ArrayList<>();
            // What the destination receives
            List<MobEffectInstance> pulledEffects = new ArrayList<>();

            // Pull active effects
            for (MobEffectInstance effect : effects) {
                // Rounded up so a dose never becomes zero ticks. Pulling 1 of 3 doses from 100
                // ticks takes ceil(33.3) = 34 and leaves 66.
                int pullSize = (int) Math.ceil((double) amount / fullness * effect.m_19557_());
                // Provide the source container with the remainder and the destination with the transferred portion
                modifiedEffects.add(new MobEffectInstance(effect.m_19544_(), effect.m_19557_() - pullSize, effect.m_19564_()));
                pulledEffects.add(new MobEffectInstance(effect.m_19544_(), pullSize, effect.m_19564_()));
            }

            // Return the remaining effects
            PotionUtils.m_43552_(stack, modifiedEffects);
            return pulledEffects;
        }

        /* If the source is a potion, do this */
        else if (stack.m_41720_() == Items.f_42589_) {
            List<MobEffectInstance> effects = PotionUtils.m_43547_(stack);
            for (MobEffectInstance effect : effects) {
                // Guard Clause: If instant and excluded, return nothing
                if (effect.m_19544_().m_8093_() && excludeInstant) {
                    // Only these three instant effects may pass. Any other instant effect rejects
                    // the whole potion with null.
                    if (effect.m_19544_() == MobEffects.f_19618_) continue;
                    // Healing
                    if (effect.m_19544_() == MobEffects.f_19601_) continue;
                    // Harming
                    if (effect.m_19544_() == MobEffects.f_19602_) continue;
                    // Any other potion
                    return null;
                }
            }

            // The potion is consumed only after every effect passed the check, so a rejected
            // potion is left intact.
            stack.m_41774_(1);
            return effects;
        }
        return new ArrayList<>();
    }

    /**
     * Merges by effect and amplifier. A match gets the durations added; the same effect at another
     * amplifier becomes a separate entry.
     */
    public void pushEffects(ItemStack stack, List<MobEffectInstance> newEffects) {
        if (stack.m_41720_() instanceof EffectContainerItem) {
            // Current effects, which will remain
            List<MobEffectInstance> containerEffects = PotionUtils.m_43547_(stack);
            // Look for overlaps
            for (MobEffectInstance newEffect : newEffects) {
                // Guard Clause; we expect null from the below if there is no overlap, so on no overlap we add effects
                MobEffectInstance overlap = null;
                // If several entries match, the last one found is the one merged.
                for (MobEffectInstance containerEffect : containerEffects) {
                    if (containerEffect.m_19544_() == newEffect.m_19544_() && containerEffect.m_19564_() == newEffect.m_19564_()) {
                        overlap = containerEffect;
                    }
                }
                if (overlap != null) {
                    containerEffects.remove(overlap);
                    containerEffects.add(new MobEffectInstance(overlap.m_19544_(), newEffect.m_19557_() + overlap.m_19557_(), overlap.m_19564_()));
                } else {
                    containerEffects.add(newEffect);
                }
            }
            // Set CustomPotionEffects to our new list, effectively adding the effects
            PotionUtils.m_43552_(stack, containerEffects);
        }
    }

    @Override
    public boolean m_142207_(@NotNull ItemStack containerStack, @NotNull Slot slot, @NotNull ClickAction clickAction, @NotNull Player player) {
        // A potion taken from the slot is shrunk by pullEffects. An emptied slot gets a new
        // Items.f_42590_ stack; if potions remain, one goes through player.m_36356_ instead.
        ItemStack potionStack = slot.m_7993_();
        // When right-clicking, we CAN click on bottles to add their potion
        if (tryAddPotion(containerStack, potionStack, clickAction, player, true)) {
            if (potionStack.m_41619_()) {
                slot.m_150659_(new ItemStack(Items.f_42590_));
            } else if (potionStack.m_41720_() == Items.f_42589_) {
                player.m_36356_(new ItemStack(Items.f_42590_));
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean m_142305_(@NotNull ItemStack containerStack, @NotNull ItemStack potionStack, @NotNull Slot slot, @NotNull ClickAction clickAction, @NotNull Player player, @NotNull SlotAccess slotAccess) {
        // When left-clicking, we CAN'T click on bottles to add their potion
        if (tryAddPotion(containerStack, potionStack, clickAction, player, false)) {
            // The cursor stack has no slot to refill, so an emptied stack or a remaining potion
            // sends the container item through player.m_36356_.
            if (potionStack.m_41619_() || potionStack.m_41720_() == Items.f_42589_) {
                player.m_36356_(new ItemStack(Items.f_42590_));
            }
            return true;
        }
        return false;
    }

    /**
     * Shows at most one decimal place: 2.25 prints as 2.2 under DecimalFormat's default half-even
     * rounding.
     */
    DecimalFormat tooltipFormat = new DecimalFormat("#.#");
    // If this is false, display how much per dose, not total
    protected boolean useAllDoses = false;

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, List<Component> components, @NotNull TooltipFlag flag) {
        int fullness = getFullness(stack);
        float health = getStoredHealth(stack);
        // Per-dose scale: 4 doses and 6 stored health show 1.5. Fullness 0 gives an infinite float
        // instead of an exception.
        float durationMult = useAllDoses ? 1.0f : 1.0f / fullness;

        // Show fullness
        components.add(Component.m_237110_("description.alchemygadgetry.dose", Component.m_237113_(String.valueOf(fullness)), Component.m_237113_(String.valueOf(getMaxFullness()))).m_130940_(ChatFormatting.GRAY));
        // Show healing or harming
        if (health != 0) {
            components.add(Component.m_237110_(health > 0 ? "description.alchemygadgetry.heal" : "description.alchemygadgetry.harm", Component.m_237113_(tooltipFormat.format(health * durationMult))).m_130940_(health > 0 ? ChatFormatting.BLUE : ChatFormatting.RED));
        }

        /* Show potion tooltips
         * Display how much of each a dose gives, not total */
        PotionUtils.m_43555_(stack, components, durationMult);
    }

    // Enchantment glint
    @Override
    public boolean m_5812_(@NotNull ItemStack stack) {
        // Glints whenever the container holds effects or health, not only when the base item
        // would.
        return super.m_5812_(stack) || !PotionUtils.m_43547_(stack).isEmpty() || (getStoredHealth(stack) != 0);
    }

    /**
     * Gives entity one dose of each stored effect and of the stored health, then lowers
     * fullness by one and marks the container deactivated.
     */
    public static void applyDose(ItemStack containerStack, LivingEntity entity) {
        // Gather ingredients
        List<MobEffectInstance> effectList = PotionUtils.m_43547_(containerStack);
        List<MobEffectInstance> newEffectList = new ArrayList<>();
        CompoundTag containerTag = containerStack.m_41784_();
        int fullness = getFullness(containerStack);

        // Apply one dose of effects
        for (MobEffectInstance effect : effectList) {
            // Round up
            int doseDuration = Math.round((float) Math.ceil((1d / fullness) * effect.m_19557_()));
            // Special handling if the effect is already active
            MobEffectInstance currentEffect = entity.m_21124_(effect.m_19544_());
            // The same effect at the same amplifier extends the current duration instead of
            // replacing it. Any other amplifier is applied as a fresh dose.
            if (currentEffect != null && currentEffect.m_19564_() == effect.m_19564_()) {
                entity.m_7292_(new MobEffectInstance(effect.m_19544_(), currentEffect.m_19557_() + doseDuration, effect.m_19564_()));
            } else {
                entity.m_7292_(new MobEffectInstance(effect.m_19544_(), doseDuration, effect.m_19564_()));
            }

            // Generate the remaining effect, if there is any
            int newDuration = effect.m_19557_() - doseDuration;
            // Effects that are used up are dropped rather than kept with zero duration.
            if (newDuration > 0)
                newEffectList.add(new MobEffectInstance(effect.m_19544_(), newDuration, effect.m_19564_()));
        }

        // Heal by one dose's share of the stored health
        float doseHealth = getStoredHealth(containerStack) / fullness;
        Util.applyHealth(doseHealth, entity);
        containerTag.m_128350_("health", getStoredHealth(containerStack) - doseHealth);

        // Apply changes
        containerTag.m_128405_("fullness", containerTag.m_128451_("fullness") - 1);
        // Set after every dose; isDeactivated reads this flag.
        containerTag.m_128379_("deactivated", true);
        if (containerTag.m_128451_("fullness") <= 0) {
            containerTag.m_128473_("CustomPotionEffects");
            containerTag.m_128350_("health", 0);
            containerTag.m_128350_("fullness", 0);
        } else {
            PotionUtils.m_43552_(containerStack, newEffectList);
        }
        PotionUtils.m_43552_(containerStack, newEffectList);
    }
}
