// Stand-in for Minecraft's Ingredient: a test on stacks.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final Predicate<ItemStack> matches;

    protected Ingredient(Predicate<ItemStack> matches) {
        this.matches = matches;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(stack -> Arrays.stream(items).anyMatch(item -> stack.m_150930_(item.m_5456_())));
    }

    @Override
    public boolean test(ItemStack stack) {
        // A null stack reaches the predicate here, while Minecraft's test returns false for it.
        return matches.test(stack);
    }
}
