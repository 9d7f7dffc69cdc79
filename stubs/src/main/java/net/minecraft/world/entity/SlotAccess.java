// Stand-in for Minecraft's SlotAccess: only a parameter type here.
package net.minecraft.world.entity;

public interface SlotAccess {
}
