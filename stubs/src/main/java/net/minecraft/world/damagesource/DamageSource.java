// Stand-in for Minecraft's DamageSource: a source of damage with its tags.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class DamageSource {
    private final Set<TagKey> tags;

    public DamageSource(TagKey... tags) {
        this.tags = Set.of(tags);
    }

    public boolean m_269533_(TagKey tag) {
        return tags.contains(tag);
    }
}
