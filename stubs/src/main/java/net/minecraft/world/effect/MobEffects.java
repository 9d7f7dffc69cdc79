// Stand-in for Minecraft's MobEffects: the effects the mod names; heal, harm and saturation are instant.
package net.minecraft.world.effect;

/**
 * Holds only the nineteen effects the mod names. Each is built here from an id, an instant flag
 * and a fixed colour, and the three instant ones are health, damage and saturation.
 */
public class MobEffects {
    public static final MobEffect f_19591_ = new MobEffect("slow_falling", false, 0xF0E8D8);
    public static final MobEffect f_19592_ = new MobEffect("conduit_power", false, 0x20A0C0);
    public static final MobEffect f_19597_ = new MobEffect("slowness", false, 0x506070);
    public static final MobEffect f_19599_ = new MobEffect("mining_fatigue", false, 0x484818);
    public static final MobEffect f_19601_ = new MobEffect("instant_health", true, 0xF02020);
    public static final MobEffect f_19602_ = new MobEffect("instant_damage", true, 0x401010);
    public static final MobEffect f_19604_ = new MobEffect("nausea", false, 0x502048);
    public static final MobEffect f_19605_ = new MobEffect("regeneration", false, 0xD070B0);
    public static final MobEffect f_19606_ = new MobEffect("resistance", false, 0x903040);
    public static final MobEffect f_19607_ = new MobEffect("fire_resistance", false, 0xE09030);
    public static final MobEffect f_19608_ = new MobEffect("water_breathing", false, 0x3040B0);
    public static final MobEffect f_19610_ = new MobEffect("blindness", false, 0x181818);
    public static final MobEffect f_19612_ = new MobEffect("hunger", false, 0x507040);
    public static final MobEffect f_19613_ = new MobEffect("weakness", false, 0x404840);
    public static final MobEffect f_19614_ = new MobEffect("poison", false, 0x489030);
    public static final MobEffect f_19615_ = new MobEffect("wither", false, 0x303028);
    public static final MobEffect f_19617_ = new MobEffect("absorption", false, 0x2050A0);
    public static final MobEffect f_19618_ = new MobEffect("saturation", true, 0xF02830);
    public static final MobEffect f_19620_ = new MobEffect("levitation", false, 0xD0D0F8);
}
