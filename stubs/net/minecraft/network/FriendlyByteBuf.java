// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: the bytes of one packet.
package net.minecraft.network;

import java.util.ArrayDeque;

public class FriendlyByteBuf {
    private final ArrayDeque<Byte> bytes = new ArrayDeque<>();

    public FriendlyByteBuf writeByte(int b) { bytes.add((byte) b); return this; }

    /**
     * An empty buffer throws NoSuchElementException here, where Netty's buffer throws
     * IndexOutOfBoundsException.
     */
    public byte readByte() { return bytes.remove(); }
}
