// Stand-in for Minecraft's DamageTypeTags: the damage tags the mod asks for.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public class DamageTypeTags {
    public static final TagKey f_268745_ = new TagKey(new ResourceLocation("minecraft", "is_fire"));
    public static final TagKey f_268581_ = new TagKey(new ResourceLocation("minecraft", "is_drowning"));
    public static final TagKey f_268738_ = new TagKey(new ResourceLocation("minecraft", "bypasses_invulnerability"));
}
