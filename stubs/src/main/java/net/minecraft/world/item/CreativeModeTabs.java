// Stand-in for Minecraft's CreativeModeTabs: the tabs' keys, compared with ==.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Tabs are plain locations here, and ALL lists only five.
 */
public class CreativeModeTabs {
    public static final ResourceLocation f_256839_ = tab("food_and_drinks");
    public static final ResourceLocation f_256797_ = tab("combat");
    public static final List<ResourceLocation> ALL = List.of(tab("building_blocks"), tab("tools_and_utilities"), f_256797_, f_256839_, tab("ingredients"));

    private static ResourceLocation tab(String name) {
        return new ResourceLocation("minecraft", name);
    }
}
