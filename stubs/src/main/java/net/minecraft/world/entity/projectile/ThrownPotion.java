// Stand-in for Minecraft's ThrownPotion: the potion it carries and its motion.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownPotion extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    public double motionX;
    public double motionY;
    public double motionZ;

    public ThrownPotion(Level level, LivingEntity owner) {
        super(level);
        x = owner.x;
        y = owner.y;
        z = owner.z;
    }

    public void m_37446_(ItemStack stack) {
        item = stack.copy();
        item.setCount(1);
    }

    public ItemStack getItem() {
        return item;
    }

    /** Aims along the angles at the velocity; this stand-in does not scatter by the inaccuracy. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        motionX = -Math.sin(yaw) * Math.cos(pitch) * velocity;
        motionY = -Math.sin(pitch + Math.toRadians(zOffset)) * velocity;
        motionZ = Math.cos(yaw) * Math.cos(pitch) * velocity;
    }

    public double speed() {
        return Math.sqrt(motionX * motionX + motionY * motionY + motionZ * motionZ);
    }
}
