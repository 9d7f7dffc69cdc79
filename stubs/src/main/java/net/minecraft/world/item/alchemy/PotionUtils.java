// Stand-in for Minecraft's PotionUtils: a stack's potion ("Potion") and custom effects ("CustomPotionEffects").
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    /** The potion's effects, then the custom ones, as a new list. */
    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        List<MobEffectInstance> effects = new ArrayList<>(m_43579_(stack).getEffects());
        effects.addAll(m_43571_(stack));
        return effects;
    }

    public static List<MobEffectInstance> m_43571_(ItemStack stack) {
        List<MobEffectInstance> effects = new ArrayList<>();
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.get("CustomPotionEffects") instanceof List<?> custom) {
            custom.forEach(effect -> effects.add((MobEffectInstance) effect));
        }
        return effects;
    }

    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.get("Potion") instanceof String name ? Potion.byName(name) : Potions.EMPTY;
    }

    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        stack.m_41784_().put("Potion", potion.getName());
        return stack;
    }

    /** The custom effects become exactly this list, an empty one included. */
    public static ItemStack m_43552_(ItemStack stack, Collection<MobEffectInstance> effects) {
        stack.m_41784_().put("CustomPotionEffects", List.copyOf(effects));
        return stack;
    }

    /** The effects' colours mixed, each weighed by its level; water's blue when there are none. */
    public static int m_43564_(Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) return 0x385DC6;
        float red = 0;
        float green = 0;
        float blue = 0;
        int weight = 0;
        for (MobEffectInstance effect : effects) {
            int color = effect.m_19544_().getColor();
            int level = effect.m_19564_() + 1;
            red += level * (color >> 16 & 255);
            green += level * (color >> 8 & 255);
            blue += level * (color & 255);
            weight += level;
        }
        return (int) (red / weight) << 16 | (int) (green / weight) << 8 | (int) (blue / weight);
    }

    /** A line per effect: its name, its level above I, and its duration scaled by durationFactor. */
    public static void m_43555_(ItemStack stack, List<Component> lines, float durationFactor) {
        List<MobEffectInstance> effects = m_43547_(stack);
        if (effects.isEmpty()) lines.add(Component.m_237115_("effect.none").m_130940_(ChatFormatting.GRAY));
        for (MobEffectInstance effect : effects) {
            int seconds = (int) (effect.m_19557_() * durationFactor) / 20;
            String level = effect.m_19564_() > 0 ? " " + (effect.m_19564_() + 1) : "";
            String duration = String.format(" (%d:%02d)", seconds / 60, seconds % 60);
            lines.add(Component.m_237113_(effect.m_19544_().m_19482_().getString() + level + duration).m_130940_(ChatFormatting.BLUE));
        }
    }
}
