// Stand-in host's start: loads the mod through the stand-in loader and prints what it registered.
package net.minecraftforge.fml.loading;

import java.util.List;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.registries.ForgeRegistries;

public class Start {
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        ForgeRegistries.ITEMS.forEach((id, item) -> System.out.println("item " + id + " " + item.getClass().getName()));
        ModLoader.TABS.forEach((tab, items) -> System.out.println("tab " + tab + " (" + items.size() + "): " + ids(items)));
        System.out.println("brewing recipes: " + BrewingRecipeRegistry.getRecipes().size());
        System.out.println("colour handlers: " + ids(List.copyOf(ModLoader.COLORS.colors.keySet())));
        ItemProperties.PROPERTIES.forEach((item, properties) -> System.out.println("properties of " + ids(List.of(item)) + ": " + properties.keySet()));
    }

    private static List<ResourceLocation> ids(List<Item> items) {
        return items.stream().map(item -> ForgeRegistries.ITEMS.entrySet().stream().filter(entry -> entry.getValue() == item).findFirst().orElseThrow().getKey()).toList();
    }
}
