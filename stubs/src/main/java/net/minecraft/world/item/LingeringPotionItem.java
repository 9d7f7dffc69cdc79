// Stand-in for Minecraft's LingeringPotionItem.
package net.minecraft.world.item;

/**
 * Adds no throwing or tooltip here, unlike Minecraft's.
 */
public class LingeringPotionItem extends Item {
    public LingeringPotionItem(Properties properties) {
        super(properties);
    }
}
