/*
 * Runs once per player at the end of each tick and keeps the flag in WingsFlightState in line with
 * the player's equipped wings. When the wings are empty or unusable, or m_20096_, m_20069_ or
 * m_20159_ holds, it clears the flag and may call m_36321_. Otherwise, for flagged players only,
 * it calls m_36320_ if m_21255_ is false, then hands the wings, player and m_21256_() to
 * WingItem.tickFlight.
 */
package com.ixvivo;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Per-player flight coordinator for wing-powered glides. */
@Mod.EventBusSubscriber(modid = IxviVo.MODID)
public final class WingsFlightHandler {

    private WingsFlightHandler() {
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Both phases fire this event, so filtering to END keeps the flight logic from running
        // twice per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Player player = event.player;
        ItemStack wings = WingItem.getEquippedWings(player);
        boolean usable = !wings.m_41619_() && WingItem.isUsable(wings);

        if (!usable || player.m_20096_() || player.m_20069_() || player.m_20159_()) {
            WingsFlightState.setFlying(player, false);
            // A player for whom only m_20159_ holds has the flag cleared, but m_36321_ is not
            // called.
            if (player.m_21255_() && (!usable || player.m_20096_() || player.m_20069_())) {
                player.m_36321_();
            }
            return;
        }

        // The flag comes from the start-flight packet in WingsNetwork, so usable wings in mid-air
        // do nothing here until a client asks.
        if (!WingsFlightState.isFlying(player)) {
            return;
        }

        if (!player.m_21255_()) {
            // Engage vanilla fall-flying.
            player.m_36320_();
        }

        WingItem.tickFlight(wings, player, player.m_21256_());
    }
}
