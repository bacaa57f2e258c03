// Stand-in for Minecraft 1.20.1's ClientLevel: its players, and the particles and local sounds added to it.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public final List<AbstractClientPlayer> players = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();

    public ClientLevel() { super(true); }

    public List<AbstractClientPlayer> m_6907_() { return players; }
    /**
     * Only the options are kept here, while the position and speed are dropped; the game spawns
     * the particle at them.
     */
    public void m_7106_(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) { particles.add(p); }
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { sounds.add(sound); }
}
