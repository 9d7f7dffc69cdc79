/*
 * Applies a signed health change to an entity.
 */
package com.landaza.alchemygadgetry.util;

import net.minecraft.world.entity.LivingEntity;

public class Util {

    public static void applyHealth(float health, LivingEntity livingEntity) {
        // If m_21222_ holds, the sign flips, so +4 becomes 4 damage; zero does nothing.
        if (livingEntity.m_21222_()) {
            health = -health;
        }
        if (health > 0.0F) {
            livingEntity.m_5634_(health);
        } else if (health < 0.0F) {
            livingEntity.m_6469_(livingEntity.m_269291_().m_269425_(), -health);
        }
    }
}
