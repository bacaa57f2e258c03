// Stand-in for Minecraft 1.20.1's InteractionResultHolder: what an item's use leaves in the hand.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final T object;

    public InteractionResultHolder(T object) { this.object = object; }

    public T getObject() { return object; }
}
