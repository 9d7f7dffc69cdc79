// Stand-in for Minecraft's Entity: position, rotation, fall distance, fire and air, and the sounds it plays.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * Sounds and game events are only appended to the level's lists, and volume and pitch are ignored.
 * The maximum air is fixed at 300.
 */
public class Entity {
    public final Level level;
    public float f_19789_;
    public double x;
    public double y;
    public double z;
    public float xRot;
    public float yRot;
    public int remainingFireTicks;
    public int airSupply = 300;

    public Entity(Level level) {
        this.level = level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_146909_() {
        return xRot;
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_216990_(SoundEvent sound) {
        m_5496_(sound, 1.0F, 1.0F);
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.sounds.add(sound);
    }

    public void m_146850_(GameEvent event) {
        level.gameEvents.add(event);
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    public int m_20146_() {
        return airSupply;
    }

    public int m_6062_() {
        return 300;
    }
}
