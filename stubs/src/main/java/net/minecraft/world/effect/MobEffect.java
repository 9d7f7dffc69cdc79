// Stand-in for Minecraft's MobEffect: an effect's id, colour and whether it is instant.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public class MobEffect {
    private final String id;
    private final boolean instant;
    private final int color;

    public MobEffect(String id, boolean instant, int color) {
        this.id = id;
        this.instant = instant;
        this.color = color;
    }

    public boolean m_8093_() {
        return instant;
    }

    public Component m_19482_() {
        return Component.m_237115_("effect.minecraft." + id);
    }

    public int getColor() {
        return color;
    }
}
