// Stand-in for Minecraft 1.20.1's Level: its side, its time and the sounds played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean f_46443_;
    public long gameTime;
    public final List<SoundEvent> sounds = new ArrayList<>();

    public Level(boolean isClientSide) { f_46443_ = isClientSide; }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    public long m_46467_() { return gameTime; }
}
