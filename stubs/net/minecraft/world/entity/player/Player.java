// Stand-in for Minecraft 1.20.1's Player: glide start and stop, item use and the tick events around its tick.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    public Player(Level level) { super(level); }

    public void m_36320_() { fallFlying = true; }
    public void m_36321_() { fallFlying = false; }

    /** The game's start of a glide: jump while falling, with a chest item that can fly. */
    public boolean tryToStartFallFlying() {
        ItemStack chest = m_6844_(EquipmentSlot.CHEST);
        // Levitation is not checked here; the game refuses to start a glide under it.
        if (onGround || fallFlying || wasTouchingWater || chest.m_41619_() || !chest.m_41720_().canElytraFly(chest, this)) return false;
        m_36320_();
        return true;
    }

    /** The game's right-click with an item: Forge's RightClickItem first, then Item.use fills the hand. */
    public void useItem(InteractionHand hand) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, hand))) return;
        setItemInHand(hand, getItemInHand(hand).m_41720_().m_7203_(level, this, hand).getObject());
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
