// Stand-in for Minecraft 1.20.1's ParticleOptions (not the game's code).
package net.minecraft.core.particles;

public interface ParticleOptions {}
