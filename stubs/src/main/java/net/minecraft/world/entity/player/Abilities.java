// Stand-in for Minecraft's Abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative: builds without using up items. */
    public boolean f_35937_;
}
