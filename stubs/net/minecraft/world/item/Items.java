// Stand-in for Minecraft 1.20.1's Items: the ones the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42454_ = new Item(new Item.Properties());
    public static final Item f_42714_ = new Item(new Item.Properties());
    public static final Item f_42585_ = new Item(new Item.Properties());
    public static final Item f_42415_ = new Item(new Item.Properties());
    public static final Item f_42688_ = new Item(new Item.Properties());
}
