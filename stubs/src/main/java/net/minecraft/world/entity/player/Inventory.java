// Stand-in for Minecraft's Inventory: 36 slots and the off hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public ItemStack offhand = ItemStack.f_41583_;
    public int selected;

    /** Merges into stacks of the same item and tag up to their size, then takes the first empty slot. */
    public boolean m_36054_(ItemStack stack) {
        for (ItemStack slot : f_35974_) {
            if (!slot.m_41619_() && slot.m_41720_() == stack.m_41720_() && Objects.equals(slot.m_41783_(), stack.m_41783_())) {
                int moved = Math.min(stack.getCount(), slot.m_41720_().getMaxStackSize() - slot.getCount());
                slot.setCount(slot.getCount() + moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.copy());
                stack.setCount(0);
            }
        }
        return stack.m_41619_();
    }

    /** Takes out that very stack. */
    public void m_36057_(ItemStack stack) {
        f_35974_.replaceAll(slot -> slot == stack ? ItemStack.f_41583_ : slot);
        if (offhand == stack) offhand = ItemStack.f_41583_;
    }
}
