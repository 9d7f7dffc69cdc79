// Stand-in for Minecraft's ItemProperties: keeps each item's model properties and reads them.
package net.minecraft.client.renderer.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Keeps each item's model property functions in a map, and the seed passed is always 0; reading a
 * property that was never registered throws here, where Minecraft gives null.
 */
public class ItemProperties {
    public static final Map<Item, Map<ResourceLocation, Function>> PROPERTIES = new LinkedHashMap<>();

    public interface Function {
        float call(ItemStack stack, Level level, LivingEntity entity, int seed);
    }

    public static void register(Item item, ResourceLocation id, Function function) {
        PROPERTIES.computeIfAbsent(item, key -> new LinkedHashMap<>()).put(id, function);
    }

    public static float getValue(ItemStack stack, ResourceLocation id, LivingEntity entity) {
        return PROPERTIES.get(stack.m_41720_()).get(id).call(stack, entity == null ? null : entity.level, entity, 0);
    }
}
