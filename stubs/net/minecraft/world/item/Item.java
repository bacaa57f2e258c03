// Stand-in for Minecraft 1.20.1's Item, with the Forge item hooks the mod overrides.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    public final int maxStackSize, maxDamage;
    public final Rarity rarity;
    public final boolean isFireResistant;

    public Item(Properties p) {
        maxStackSize = p.maxStackSize;
        maxDamage = p.maxDamage;
        rarity = p.rarity;
        isFireResistant = p.fireResistant;
    }

    /**
     * The returned holder has no interaction result, unlike the game's.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(player.getItemInHand(hand));
    }

    public boolean m_6832_(ItemStack repairThis, ItemStack withThis) { return false; }

    public boolean canElytraFly(ItemStack stack, LivingEntity entity) { return false; }

    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) { return false; }

    /** Forge's slot for the stack; null leaves it to the vanilla path. */
    public EquipmentSlot getEquipmentSlot(ItemStack stack) { return null; }

    public static class Properties {
        private int maxStackSize = 64, maxDamage;
        private Rarity rarity = Rarity.COMMON;
        private boolean fireResistant;

        /**
         * Accepts any size even after a durability is set, where the game throws on making a
         * damageable item stack.
         */
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties m_41503_(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
        public Properties m_41497_(Rarity r) { rarity = r; return this; }
        public Properties m_41486_() { fireResistant = true; return this; }
    }
}
