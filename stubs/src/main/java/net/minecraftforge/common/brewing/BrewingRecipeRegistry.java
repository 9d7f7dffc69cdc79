// Stand-in for Forge's BrewingRecipeRegistry: the recipes, and what a brewing stand makes of an input and a catalyst.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class BrewingRecipeRegistry {
    private static final List<BrewingRecipe> RECIPES = new ArrayList<>();

    public static boolean addRecipe(BrewingRecipe recipe) {
        return RECIPES.add(recipe);
    }

    public static List<BrewingRecipe> getRecipes() {
        return List.copyOf(RECIPES);
    }

    public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        for (BrewingRecipe recipe : RECIPES) {
            ItemStack output = recipe.getOutput(input, ingredient);
            if (!output.m_41619_()) return output;
        }
        return ItemStack.f_41583_;
    }
}
