// Stand-in for Minecraft 1.20.1's ParticleTypes: the ones the mod spawns.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("end_rod");
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("flame");
    public static final SimpleParticleType f_123799_ = new SimpleParticleType("dragon_breath");
}
