// Stand-in for Minecraft's Items: the vanilla items the mod and its brewing recipes use.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = item(64);
    public static final Item STRING = item(64);
    public static final Item f_42589_ = item(1);
    public static final Item f_42590_ = item(64);
    public static final Item f_42447_ = item(1);
    public static final Item f_42736_ = new SplashPotionItem(new Item.Properties().m_41487_(1));
    public static final Item f_42739_ = new LingeringPotionItem(new Item.Properties().m_41487_(1));
    public static final Item f_41952_ = item(64);
    public static final Item f_41953_ = item(64);
    public static final Item f_42784_ = item(64);
    public static final Item f_42619_ = item(64);
    public static final Item f_42749_ = item(64);
    public static final Item f_42410_ = item(64);
    public static final Item f_151009_ = item(64);
    public static final Item f_42525_ = item(64);
    public static final Item f_42451_ = item(64);

    private static Item item(int maxStackSize) {
        return new Item(new Item.Properties().m_41487_(maxStackSize));
    }
}
