// Stand-in for Minecraft 1.20.1's Mth (not the game's code).
package net.minecraft.util;

public class Mth {
    /**
     * Exact sine here; the game reads a precomputed table, so results differ slightly.
     */
    public static float m_14031_(float value) { return (float) Math.sin(value); }
}
