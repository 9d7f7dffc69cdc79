// Stand-in for Minecraft's ItemStack: an item, a count and a tag; a used-up stack reads as AIR but keeps its tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public boolean m_41619_() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public boolean m_150930_(Item item) {
        return m_41720_() == item;
    }

    public int m_41779_() {
        return m_41720_().m_8105_(this);
    }

    /**
     * Only checks that the key exists here; Minecraft also needs a non-empty Enchantments list.
     */
    public boolean m_41793_() {
        return tag != null && tag.contains("Enchantments");
    }

    /**
     * Copies an empty stack like any other here, whereas Minecraft's copy returns the shared EMPTY
     * stack.
     */
    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }
}
