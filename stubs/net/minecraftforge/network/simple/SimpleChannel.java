// Stand-in for Forge 47's SimpleChannel: indexed messages, sent from the client to the server end.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(index, encoder, decoder, handler));
    }

    /** Encodes with the message's index; the server end decodes by that index and handles it for its player. */
    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M msg) {
        Message<M> out = (Message<M>) messages.get(msg.getClass());
        if (out == null) throw new IllegalArgumentException("Invalid message " + msg.getClass().getName());
        // Unlike Forge, nothing crosses a network: the message is encoded, decoded and handled at
        // once on the caller's thread, with the local server player as sender.
        FriendlyByteBuf buf = new FriendlyByteBuf().writeByte(out.index);
        out.encoder.accept(msg, buf);
        int index = buf.readByte();
        Message<Object> in = (Message<Object>) messages.values().stream().filter(m -> m.index == index).findFirst().orElseThrow();
        NetworkEvent.Context ctx = new NetworkEvent.Context(Minecraft.m_91087_().serverPlayer);
        in.handler.accept(in.decoder.apply(buf), () -> ctx);
    }
}
