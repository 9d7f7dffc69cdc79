/*
 * Declares the mod's item DeferredRegister and adds each item by name with a supplier, so no item
 * is built until the registry fires. The register method must be called with the mod event bus, or
 * none of these entries will exist. The flask, the slingshot and the four effigies use
 * m_41487_(1). The eight CurativeItem entries each take a drink flag and the effects they handle.
 */
package com.landaza.alchemygadgetry.item;

import com.landaza.alchemygadgetry.AlchemyGadgetry;
import com.landaza.alchemygadgetry.item.effigies.AirEffigy;
import com.landaza.alchemygadgetry.item.effigies.DeathEffigy;
import com.landaza.alchemygadgetry.item.effigies.FireEffigy;
import com.landaza.alchemygadgetry.item.effigies.WaterEffigy;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * This is keyed by AlchemyGadgetry.MOD_ID, so every name below becomes an id in that
     * namespace.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, AlchemyGadgetry.MOD_ID);

    public static final RegistryObject<Item> POTION_FLASK = ITEMS.register("potion_flask",
            () -> new PotionFlaskItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> POTION_SLINGSHOT = ITEMS.register("potion_slingshot",
            () -> new PotionSlingshot(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> DEATH_EFFIGY = ITEMS.register("death_effigy",
            () -> new DeathEffigy(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> FIRE_EFFIGY = ITEMS.register("fire_effigy",
            () -> new FireEffigy(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> WATER_EFFIGY = ITEMS.register("water_effigy",
            () -> new WaterEffigy(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> AIR_EFFIGY = ITEMS.register("air_effigy",
            () -> new AirEffigy(new Item.Properties().m_41487_(1)));

    /**
     * Passing false picks the second sound event. Salve, iron supplements and vitamins use false,
     * and every other curative entry uses true.
     */
    public static final RegistryObject<Item> SALVE = ITEMS.register("salve",
            () -> new CurativeItem(false, MobEffects.f_19615_));

    public static final RegistryObject<Item> ANTIDOTE = ITEMS.register("antidote",
            () -> new CurativeItem(true, MobEffects.f_19614_));

    /**
     * Black tea is the only entry listing f_19597_, the effect for which CurativeItem also makes a
     * stat call on server players.
     */
    public static final RegistryObject<Item> BLACK_TEA = ITEMS.register("black_tea",
            () -> new CurativeItem(true, MobEffects.f_19597_, MobEffects.f_19606_));

    public static final RegistryObject<Item> ELIXIR = ITEMS.register("elixir",
            () -> new CurativeItem(true, MobEffects.f_19613_, MobEffects.f_19599_));

    public static final RegistryObject<Item> EYE_DROPS = ITEMS.register("eye_drops",
            () -> new CurativeItem(true, MobEffects.f_19610_));

    /**
     * With two effects, the tooltip shows both translated names joined by a comma.
     */
    public static final RegistryObject<Item> IRON_SUPPLEMENTS = ITEMS.register("iron_supplements",
            () -> new CurativeItem(false, MobEffects.f_19620_, MobEffects.f_19591_));

    public static final RegistryObject<Item> TONIC = ITEMS.register("tonic",
            () -> new CurativeItem(true, MobEffects.f_19604_));

    public static final RegistryObject<Item> VITAMINS = ITEMS.register("vitamins",
            () -> new CurativeItem(false, MobEffects.f_19612_));

    /**
     * This attaches the deferred register to the given bus, which should be the mod bus so that
     * every supplier above runs.
     */
    public static void register(IEventBus e) {
        ITEMS.register(e);
    }
}
