// Stand-in for Minecraft 1.20.1's ItemStack: count, damage and wear.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private int count, damage;
    public boolean enchanted;

    public ItemStack(Item item) { this.item = item; count = item == null ? 0 : 1; }

    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return m_41619_() ? null : item; }
    public boolean m_150930_(Item i) { return m_41720_() == i; }
    public int m_41773_() { return damage; }
    public void setDamageValue(int d) { damage = d; }
    public int m_41776_() { return item.maxDamage; }
    public boolean m_41790_() { return enchanted; }

    /** Server side only: adds wear and, at max damage, calls onBroken and empties the stack. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Creative mode and Unbreaking do not spare wear here, as they do in the game.
        if (entity.m_9236_().f_46443_ || item.maxDamage <= 0) return;
        damage += amount;
        if (damage >= item.maxDamage) {
            onBroken.accept(entity);
            count = 0;
            damage = 0;
        }
    }
}
