// Stand-in for Minecraft's InteractionResultHolder: the result of a use and the stack it leaves.
package net.minecraft.world;

public record InteractionResultHolder<T>(Result result, T object) {
    public enum Result {
        PASS, CONSUME, FAIL
    }

    public static <T> InteractionResultHolder<T> m_19096_(T object) {
        return new InteractionResultHolder<>(Result.CONSUME, object);
    }

    public static <T> InteractionResultHolder<T> m_19100_(T object) {
        return new InteractionResultHolder<>(Result.FAIL, object);
    }

    public static <T> InteractionResultHolder<T> pass(T object) {
        return new InteractionResultHolder<>(Result.PASS, object);
    }
}
