/*
 * Checks what loading registers: the fourteen items in NAMES with their classes, the creative tab
 * contents, the brewing recipes from the awkward potion, and the client colours and item
 * properties. The registries and ModLoader's TABS and COLORS tables are only read here, never
 * reset, so every test sees the same loaded state.
 */
package com.landaza.alchemygadgetry;

import static com.landaza.alchemygadgetry.Game.container;
import static com.landaza.alchemygadgetry.Game.item;
import static com.landaza.alchemygadgetry.Game.potion;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.landaza.alchemygadgetry.item.CurativeItem;
import com.landaza.alchemygadgetry.item.PotionFlaskItem;
import com.landaza.alchemygadgetry.item.PotionSlingshot;
import com.landaza.alchemygadgetry.item.effigies.DeathEffigy;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.loading.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * Order matters: the registry key set is compared as a list against this order, and so is the
     * first tab's item list.
     */
    static final List<String> NAMES = List.of("potion_flask", "potion_slingshot", "death_effigy", "fire_effigy", "water_effigy",
            "air_effigy", "salve", "antidote", "black_tea", "elixir", "eye_drops", "iron_supplements", "tonic", "vitamins");

    @Test
    void loadRegistersTheFourteenItems() {
        assertEquals(NAMES.stream().map(name -> new ResourceLocation("alchemygadgetry", name)).toList(), List.copyOf(ForgeRegistries.ITEMS.keySet()));
        assertInstanceOf(PotionFlaskItem.class, item("potion_flask"));
        assertInstanceOf(PotionSlingshot.class, item("potion_slingshot"));
        assertInstanceOf(DeathEffigy.class, item("death_effigy"));
        assertInstanceOf(CurativeItem.class, item("vitamins"));
    }

    @Test
    void creativeTabsGetTheirItems() {
        assertEquals(NAMES.stream().map(Game::item).toList(), ModLoader.TABS.get(CreativeModeTabs.f_256839_));
        assertEquals(List.of(item("potion_slingshot"), item("death_effigy")), ModLoader.TABS.get(CreativeModeTabs.f_256797_));
        // Any tab other than the two above must be empty.
        ModLoader.TABS.forEach((tab, items) -> assertTrue(tab == CreativeModeTabs.f_256839_ || tab == CreativeModeTabs.f_256797_ || items.isEmpty(), tab::toString));
    }

    @Test
    void awkwardPotionBrewsCurativesAndNothingElseBrews() {
        ItemStack awkward = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_);
        // Nine catalysts but eight outputs, because two catalysts both brew a salve.
        Map<Item, String> catalysts = Map.of(Items.f_42784_, "antidote", Items.f_151009_, "black_tea", Items.f_42525_, "elixir",
                Items.f_42619_, "eye_drops", Items.f_42749_, "iron_supplements", Items.f_41952_, "salve", Items.f_41953_, "salve",
                Items.f_42451_, "tonic", Items.f_42410_, "vitamins");
        catalysts.forEach((catalyst, output) -> assertEquals(item(output), BrewingRecipeRegistry.getOutput(awkward, new ItemStack(catalyst)).m_41720_()));

        ItemStack water = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.WATER);
        ItemStack poison = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.POISON);
        // A base other than awkward, or a catalyst outside the table, gives an empty stack.
        assertTrue(BrewingRecipeRegistry.getOutput(water, new ItemStack(Items.f_42784_)).m_41619_());
        assertTrue(BrewingRecipeRegistry.getOutput(poison, new ItemStack(Items.f_42410_)).m_41619_());
        assertTrue(BrewingRecipeRegistry.getOutput(awkward, new ItemStack(Items.f_42590_)).m_41619_());
    }

    @Test
    void clientColoursAndItemProperties() {
        MobEffectInstance poison = new MobEffectInstance(MobEffects.f_19614_, 200, 0);
        ItemColor color = ModLoader.COLORS.colors.get(item("fire_effigy"));
        for (String name : List.of("potion_flask", "death_effigy", "fire_effigy", "water_effigy", "air_effigy")) {
            assertTrue(ModLoader.COLORS.colors.containsKey(item(name)), name);
        }
        // Layer 0 stays 0xFFFFFF. Layer 1 takes the effects' colour, or, with no effects and
        // negative stored health, the colour of a list holding one f_19602_ instance. An empty
        // effigy gets 7677698 on layer 1, and layer 2 gives 0.
        assertEquals(0xFFFFFF, color.m_92671_(container("fire_effigy", 1, 0, poison), 0));
        assertEquals(PotionUtils.m_43564_(List.of(poison)), color.m_92671_(container("fire_effigy", 1, 0, poison), 1));
        assertEquals(PotionUtils.m_43564_(List.of(new MobEffectInstance(MobEffects.f_19602_))), color.m_92671_(container("fire_effigy", 1, -6), 1));
        assertEquals(7677698, color.m_92671_(new ItemStack(item("fire_effigy")), 1));
        assertEquals(0, color.m_92671_(new ItemStack(item("fire_effigy")), 2));

        ResourceLocation fullness = new ResourceLocation("alchemygadgetry", "fullness");
        // The fullness property reports the dose count unchanged.
        assertEquals(3.0F, ItemProperties.getValue(container("potion_flask", 3, 0), fullness, null));
        assertEquals(2.0F, ItemProperties.getValue(container("air_effigy", 2, 0), fullness, null));

        Player player = Game.player();
        ItemStack slingshot = Game.hold(player, new ItemStack(item("potion_slingshot")));
        // Ammo goes in slot 1 so that the slingshot can start drawing.
        player.m_150109_().f_35974_.set(1, potion(Items.f_42736_, poison));
        ResourceLocation pull = new ResourceLocation("alchemygadgetry", "pull");
        ResourceLocation pulling = new ResourceLocation("alchemygadgetry", "pulling");
        // Before the draw, pulling reads 0.
        assertEquals(0.0F, ItemProperties.getValue(slingshot, pulling, player));
        slingshot.m_41720_().m_7203_(player.level, player, InteractionHand.MAIN_HAND);
        Game.ticks(player, 10);
        // Ten ticks into the draw pull reads 0.5, and pulling reads 1 while drawing.
        assertEquals(0.5F, ItemProperties.getValue(slingshot, pull, player));
        assertEquals(1.0F, ItemProperties.getValue(slingshot, pulling, player));
        // A copy of the stack reads pull 0 even for the same player.
        assertEquals(0.0F, ItemProperties.getValue(slingshot.copy(), pull, player));
    }
}
