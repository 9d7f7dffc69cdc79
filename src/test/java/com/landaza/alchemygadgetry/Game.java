/*
 * Fixture shared by every test class. Its static block loads the mod once, filling the registries
 * the tests read. Its helpers look up the mod's items by name, make a player on a new non-client
 * level, build potion and container stacks, put a stack in the main hand, render tooltips to
 * strings and advance ticks.
 */
package com.landaza.alchemygadgetry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loads the mod once through the stand-in loader, as the start does, and sets up what a test plays with.
 */
final class Game {
    static {
        // Runs once, when a test first touches Game. The ExceptionInInitializerError leaves the
        // class unusable, so every later use fails instead of running against a half-loaded
        // registry.
        try {
            ModLoader.load();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static Item item(String name) {
        // Every item lives under the "alchemygadgetry" namespace.
        return ForgeRegistries.ITEMS.get(new ResourceLocation("alchemygadgetry", name));
    }

    static ServerPlayer player() {
        // Each call gives a new player on its own level, so tests share no inventory, effects or
        // drops.
        return new ServerPlayer(new Level(false));
    }

    static ItemStack potion(Item item, MobEffectInstance... effects) {
        return PotionUtils.m_43552_(new ItemStack(item), List.of(effects));
    }

    /** A container of the mod's with its doses, stored health and effects. */
    static ItemStack container(String name, int fullness, float health, MobEffectInstance... effects) {
        ItemStack stack = potion(item(name), effects);
        // Doses go in an int "fullness" tag and stored health in a float "health" tag, beside the
        // effects on the same stack.
        stack.m_41784_().m_128405_("fullness", fullness);
        stack.m_41784_().m_128350_("health", health);
        return stack;
    }

    static ItemStack hold(Player player, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // No level is passed and the NORMAL flag is used.
        stack.m_41720_().m_7373_(stack, null, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    static void ticks(Player player, int count) {
        // Each iteration is one player tick; the durations in the tests count these.
        for (int i = 0; i < count; i++) player.tick();
    }
}
