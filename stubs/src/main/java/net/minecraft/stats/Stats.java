// Stand-in for Minecraft's Stats: the stat types and the custom stat the mod uses.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Stats {
    public static final StatType<Item> f_12982_ = new StatType<>();
    public static final StatType<ResourceLocation> f_12988_ = new StatType<>();
    public static final ResourceLocation f_12992_ = new ResourceLocation("minecraft", "time_since_rest");
}
