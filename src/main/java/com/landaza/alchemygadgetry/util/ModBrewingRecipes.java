/*
 * Builds brewing recipes that turn a bottle carrying potion Potions.f_43602_ into mod items, one
 * recipe per catalyst, and adds them to the Forge brewing registry. setupRecipes feeds each
 * catalyst and output pair to awkwardToItemRecipe, which builds the recipe.
 */
package com.landaza.alchemygadgetry.util;

import com.landaza.alchemygadgetry.item.ModItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.brewing.BrewingRecipe;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.crafting.PartialNBTIngredient;

public class ModBrewingRecipes {

    public static void setupRecipes() {
        BrewingRecipeRegistry.addRecipe(awkwardToItemRecipe(Items.f_42784_, ModItems.ANTIDOTE.get()));
        BrewingRecipeRegistry.addRecipe(awkwardToItemRecipe(Items.f_151009_, ModItems.BLACK_TEA.get()));
        BrewingRecipeRegistry.addRecipe(awkwardToItemRecipe(Items.f_42525_, ModItems.ELIXIR.get()));
        BrewingRecipeRegistry.addRecipe(awkwardToItemRecipe(Items.f_42619_, ModItems.EYE_DROPS.get()));
        BrewingRecipeRegistry.addRecipe(awkwardToItemRecipe(Items.f_42749_, ModItems.IRON_SUPPLEMENTS.get()));
        BrewingRecipeRegistry.addRecipe(awkwardToItemRecipe(Items.f_41952_, ModItems.SALVE.get()));
        // Second catalyst for SALVE, so either of two catalysts yields the same output.
        BrewingRecipeRegistry.addRecipe(awkwardToItemRecipe(Items.f_41953_, ModItems.SALVE.get()));
        BrewingRecipeRegistry.addRecipe(awkwardToItemRecipe(Items.f_42451_, ModItems.TONIC.get()));
        BrewingRecipeRegistry.addRecipe(awkwardToItemRecipe(Items.f_42410_, ModItems.VITAMINS.get()));
    }

    private static BrewingRecipe awkwardToItemRecipe(Item catalyst, Item output) {
        // Stack of Items.f_42589_ tagged with the potion; its tag becomes the match pattern for
        // the input slot.
        ItemStack potionStack = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_);
        // Evaluated only when the JVM runs with assertions enabled.
        assert potionStack.m_41783_() != null;
        // Partial match: the input must be this item and carry these tag entries; extra tag data
        // does not block it.
        Ingredient inputPotionIngredient = PartialNBTIngredient.of(potionStack.m_41720_(), potionStack.m_41783_());
        Ingredient catalystIngredient = Ingredient.m_43929_(catalyst);
        ItemStack result = new ItemStack(output);

        return new BrewingRecipe(inputPotionIngredient, catalystIngredient, result);
    }
}
