// Stand-in for Minecraft's Slot: one inventory slot.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    private ItemStack stack;

    public Slot(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack m_7993_() {
        return stack;
    }

    /** Puts the stack in when the slot is empty and returns what did not fit. */
    public ItemStack m_150659_(ItemStack insert) {
        if (!stack.m_41619_()) return insert;
        stack = insert;
        return ItemStack.f_41583_;
    }
}
