/*
 * Drives wing flight on the client each tick. When the local player has usable wings, the key
 * f_92089_ reports m_90859_, and none of m_20096_, m_20069_, m_20159_ or m_21255_ holds, it asks
 * the server to start flight. Then, for every player in the level with m_21255_ set and a usable
 * WingItem, it counts down per-player timers that play a flap sound and, for DRAGON wings only, a
 * second sound. Timers for players who fail these checks are dropped, and timers for players no
 * longer in the level are purged every 200 ticks of m_46467_.
 */
package com.ixvivo.client;

import com.ixvivo.WingItem;
import com.ixvivo.WingType;
import com.ixvivo.IxviVo;
import com.ixvivo.WingsNetwork;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client tick driver for wing audio and server flight requests.
 */
@Mod.EventBusSubscriber(modid = IxviVo.MODID, value = Dist.CLIENT)
public final class WingsClientFlightHandler {

    /**
     * Values are ticks left before that player's next sound, keyed by UUID; both maps are touched
     * only from this tick handler.
     */
    private static final Map<UUID, Integer> FLAP_SOUND_TIMERS = new HashMap<>();
    private static final Map<UUID, Integer> DRAGON_GROWL_TIMERS = new HashMap<>();

    private WingsClientFlightHandler() {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        ItemStack localWings = WingItem.getEquippedWings(mc.f_91074_);
        // Sent on every tick these conditions hold; the m_21255_ check stops the requests once
        // flight has begun.
        if (!localWings.m_41619_()
                && WingItem.isUsable(localWings)
                && !mc.f_91074_.m_20096_()
                && !mc.f_91074_.m_20069_()
                && !mc.f_91074_.m_20159_()
                && !mc.f_91074_.m_21255_()
                && mc.f_91066_.f_92089_.m_90859_()) {
            WingsNetwork.CHANNEL.sendToServer(new WingsNetwork.StartWingFlightPacket());
        }

        for (Player player : mc.f_91073_.m_6907_()) {
            UUID id = player.m_20148_();
            // Removing the timers here means the next flight starts with a fresh random delay.
            if (!player.m_21255_()) {
                FLAP_SOUND_TIMERS.remove(id);
                DRAGON_GROWL_TIMERS.remove(id);
                continue;
            }

            ItemStack stack = WingItem.getEquippedWings(player);
            if (!(stack.m_41720_() instanceof WingItem item) || !WingItem.isUsable(stack)) {
                FLAP_SOUND_TIMERS.remove(id);
                DRAGON_GROWL_TIMERS.remove(id);
                continue;
            }

            // A player without an entry starts from a new random delay minus one: if m_188503_(46)
            // gives 10, 44 is stored.
            int wingTimer = FLAP_SOUND_TIMERS.getOrDefault(id, 35 + player.m_217043_().m_188503_(46)) - 1;
            // At zero or below the sound plays and the timer is re-armed with a fresh random
            // delay.
            if (wingTimer <= 0) {
                mc.f_91073_.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11893_,
                        SoundSource.PLAYERS, 0.65F, 0.92F + player.m_217043_().m_188501_() * 0.16F, false);
                wingTimer = 35 + player.m_217043_().m_188503_(46);
            }
            FLAP_SOUND_TIMERS.put(id, wingTimer);

            if (item.getType() == WingType.DRAGON) {
                // Works like the flap timer with a longer base: if m_188503_(121) gives 30, 149 is
                // stored on the first tick.
                int growlTimer = DRAGON_GROWL_TIMERS.getOrDefault(id, 120 + player.m_217043_().m_188503_(121)) - 1;
                if (growlTimer <= 0) {
                    mc.f_91073_.m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11894_,
                            SoundSource.PLAYERS, 0.75F, 0.90F + player.m_217043_().m_188501_() * 0.18F, false);
                    growlTimer = 120 + player.m_217043_().m_188503_(121);
                }
                DRAGON_GROWL_TIMERS.put(id, growlTimer);
            } else {
                // Dropped for other wing types so that switching to DRAGON wings starts a new
                // delay.
                DRAGON_GROWL_TIMERS.remove(id);
            }
        }

        // Periodically drop timers of players that are no longer in the level.
        if (mc.f_91073_.m_46467_() % 200 == 0) {
            // The loop above only reaches players still in the level, so entries for players who
            // left are removed only here.
            java.util.Iterator<UUID> flapIt = FLAP_SOUND_TIMERS.keySet().iterator();
            while (flapIt.hasNext()) {
                UUID id = flapIt.next();
                // Rescans the level's player list for each key, so the cost grows with timers
                // times players.
                boolean present = mc.f_91073_.m_6907_().stream().anyMatch(p -> p.m_20148_().equals(id));
                if (!present) {
                    flapIt.remove();
                }
            }
            java.util.Iterator<UUID> growlIt = DRAGON_GROWL_TIMERS.keySet().iterator();
            while (growlIt.hasNext()) {
                UUID id = growlIt.next();
                boolean present = mc.f_91073_.m_6907_().stream().anyMatch(p -> p.m_20148_().equals(id));
                if (!present) {
                    growlIt.remove();
                }
            }
        }
    }

}
