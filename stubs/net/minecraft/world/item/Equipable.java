// Stand-in for Minecraft 1.20.1's Equipable: the right-click swap into the item's slot.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface Equipable {
    EquipmentSlot m_40402_();

    /** The held stack goes to its slot (Forge's slot first, as the game asks), what was worn comes to the hand. */
    default InteractionResultHolder<ItemStack> m_269277_(Item item, Level level, Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        EquipmentSlot slot = item.getEquipmentSlot(held);
        if (slot == null) slot = m_40402_();
        // No binding curse or same-item check here; the game fails the swap in both cases.
        ItemStack worn = player.m_6844_(slot);
        player.setItemSlot(slot, held);
        return new InteractionResultHolder<>(worn);
    }
}
