// Stand-in for Minecraft 1.20.1's DamageType (not the game's code).
package net.minecraft.world.damagesource;

public class DamageType {}
