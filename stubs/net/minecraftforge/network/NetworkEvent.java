// Stand-in for Forge 47's NetworkEvent.Context: the sender, and work run at once on the one thread here.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /**
         * Returns void here, where Forge returns a CompletableFuture.
         */
        public void enqueueWork(Runnable work) { work.run(); }
        public ServerPlayer getSender() { return sender; }
        /** Nothing here waits on an unhandled packet, so there is nothing to mark. */
        public void setPacketHandled(boolean handled) {}
    }
}
