/*
 * Game-bus handlers that protect anyone wearing usable wings in the chest slot: fall damage is
 * cancelled, right-clicking one specific item is blocked, and two damage types are ignored. Each
 * handler first calls hasWings, so an empty, non-wing or worn-out chest item leaves the event
 * untouched.
 */
package com.ixvivo;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = IxviVo.MODID)
public class WingEvents {

    private static boolean hasWings(LivingEntity e) {
        // m_6844_ es getItemBySlot
        ItemStack s = e.m_6844_(EquipmentSlot.CHEST);
        // Worn-out wings count as absent. With a max damage of 432, a damage value of 431 already
        // fails isUsable and removes all three protections.
        return s.m_41720_() instanceof WingItem && WingItem.isUsable(s);
    }

    @SubscribeEvent
    public static void onFall(LivingFallEvent ev) {
        // Zeroing the multiplier and cancelling the event together mean that a landing deals
        // nothing.
        if (hasWings(ev.getEntity())) { ev.setDamageMultiplier(0); ev.setCanceled(true); }
    }

    // Blocks using this item while usable wings are worn.
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem ev) {
        if (hasWings(ev.getEntity()) && ev.getItemStack().m_150930_(Items.f_42688_)) {
            ev.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onAttack(LivingAttackEvent ev) {
        if (!hasWings(ev.getEntity())) return;
        // Only these two DamageTypes keys are cancelled; every other damage source still reaches
        // the wearer.
        if (ev.getSource().m_276093_(DamageTypes.f_268576_) || ev.getSource().m_276093_(DamageTypes.f_268671_)) {
            ev.setCanceled(true);
        }
    }
}
