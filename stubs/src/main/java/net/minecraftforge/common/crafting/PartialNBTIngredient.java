// Stand-in for Forge's PartialNBTIngredient: the item matches and the stack's tag holds each entry of the tag.
package net.minecraftforge.common.crafting;

import java.util.function.Predicate;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class PartialNBTIngredient extends Ingredient {
    private PartialNBTIngredient(Predicate<ItemStack> matches) {
        super(matches);
    }

    public static PartialNBTIngredient of(ItemLike item, CompoundTag tag) {
        return new PartialNBTIngredient(stack -> stack.m_150930_(item.m_5456_()) && stack.m_41783_() != null && stack.m_41783_().containsAll(tag));
    }
}
