// Stand-in for Minecraft's Player: inventory, abilities, cooldowns, stats, ammo, and the host's slot click.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    protected final ServerStatsCounter stats = new ServerStatsCounter();
    /** The stack on the cursor while an inventory screen is open. */
    public ItemStack carried = ItemStack.f_41583_;

    public Player(Level level) {
        super(level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public void m_36246_(Stat<?> stat) {
        stats.m_6085_(this, stat, stats.getValue(stat) + 1);
    }

    public boolean m_36356_(ItemStack stack) {
        return inventory.m_36054_(stack);
    }

    public void m_36176_(ItemStack stack, boolean thrown) {
        level.drops.add(stack);
    }

    /** The first stack in the hands, then the inventory, that the weapon takes as ammo. */
    public ItemStack m_6298_(ItemStack weapon) {
        if (!(weapon.m_41720_() instanceof ProjectileWeaponItem projectileWeapon)) return ItemStack.f_41583_;
        Predicate<ItemStack> ammo = projectileWeapon.m_6437_();
        List<ItemStack> stacks = new ArrayList<>(List.of(m_21120_(InteractionHand.MAIN_HAND), m_21120_(InteractionHand.OFF_HAND)));
        stacks.addAll(inventory.f_35974_);
        return stacks.stream().filter(ammo).findFirst().orElse(ItemStack.f_41583_);
    }

    /** The main hand is the selected inventory slot, the off hand the inventory's own slot. */
    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.f_35974_.get(inventory.selected) : inventory.offhand;
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.selected, stack);
        else inventory.offhand = stack;
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }

    /** The host's click on a slot: the cursor stack's override first, then the slot stack's. */
    public void clickSlot(Slot slot, ClickAction action) {
        ItemStack slotStack = slot.m_7993_();
        if (!carried.m_41720_().m_142207_(carried, slot, action, this)) {
            slotStack.m_41720_().m_142305_(slotStack, carried, slot, action, this, new SlotAccess() {});
        }
    }
}
