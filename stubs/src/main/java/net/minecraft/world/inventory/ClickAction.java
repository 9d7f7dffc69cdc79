// Stand-in for Minecraft's ClickAction: PRIMARY is a left click, SECONDARY a right click.
package net.minecraft.world.inventory;

public enum ClickAction {
    PRIMARY, SECONDARY
}
