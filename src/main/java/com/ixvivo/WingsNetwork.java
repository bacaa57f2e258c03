/*
 * Sets up the mod's SimpleChannel and its single message, StartWingFlightPacket, which a client
 * sends to ask the server to begin wing flight. register() must run before the channel is used so
 * the message has an id. The packet carries no data, and the server re-checks the sender before
 * setting the WingsFlightState flag and calling m_36320_.
 */
package com.ixvivo;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Network channel; clients ask the server to start wing flight.
 */
public final class WingsNetwork {

    private static final String PROTOCOL = "1";
    /**
     * Clients and servers accept only a peer whose protocol string equals PROTOCOL exactly.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(IxviVo.MODID, "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals);
    /**
     * Message ids are handed out in registration order, so both sides must register messages in
     * the same order.
     */
    private static int id = 0;

    private WingsNetwork() {}

    public static void register() {
        // The encoder writes nothing and the decoder builds a fresh instance, because the
        // message's meaning is its arrival alone.
        CHANNEL.registerMessage(id++, StartWingFlightPacket.class,
            (msg, buf) -> {},
            buf -> new StartWingFlightPacket(),
            StartWingFlightPacket::handle);
    }

    public static class StartWingFlightPacket {
        public static void handle(StartWingFlightPacket msg, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context ctx = supplier.get();
            // Work is queued onto the main thread instead of running on the network thread, since
            // it reads and changes player state.
            ctx.enqueueWork(() -> {
                ServerPlayer player = ctx.getSender();
                // The request comes from a client, so the server checks again itself; a null
                // sender means no player sent it.
                if (player == null || player.m_20096_() || player.m_20069_() || player.m_20159_()) {
                    return;
                }
                ItemStack wings = WingItem.getEquippedWings(player);
                if (wings.m_41619_() || !WingItem.isUsable(wings)) {
                    return;
                }
                WingsFlightState.setFlying(player, true);
                player.m_36320_();
            });
            // Marked handled right away; the queued work runs later.
            ctx.setPacketHandled(true);
        }
    }
}
