// Stand-in for Minecraft 1.20.1's LivingEntity: equipment and the game's glide tick.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
    protected boolean fallFlying;
    private int fallFlyTicks;

    public LivingEntity(Level level) { super(level); }

    public ItemStack m_6844_(EquipmentSlot slot) { return slots.getOrDefault(slot, ItemStack.f_41583_); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { slots.put(slot, stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return m_6844_(slot(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(slot(hand), stack); }
    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }

    public boolean m_21255_() { return fallFlying; }
    public int m_21256_() { return fallFlyTicks; }
    /** The game shows break particles here; nothing is drawn in the stand-in. */
    public void m_21166_(EquipmentSlot slot) {}
    /** No blocks here, so nothing to climb. */
    public boolean m_6147_() { return false; }

    /** The game's updateFallFlying: the chest stack keeps the glide while Forge's two hooks say so. */
    public void tick() {
        tickCount++;
        ItemStack chest = m_6844_(EquipmentSlot.CHEST);
        // Levitation does not end the glide here as it does in the game.
        fallFlying = fallFlying && !onGround && vehicle == null && !chest.m_41619_()
                && chest.m_41720_().canElytraFly(chest, this) && chest.m_41720_().elytraFlightTick(chest, this, fallFlyTicks);
        fallFlyTicks = fallFlying ? fallFlyTicks + 1 : 0;
    }
}
