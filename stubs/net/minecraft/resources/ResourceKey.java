// Stand-in for Minecraft 1.20.1's ResourceKey (not the game's code).
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {}
