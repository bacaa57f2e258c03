// Stand-in for Minecraft 1.20.1's Entity: the state the mod reads, set by the host.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public final Level level;
    public final UUID uuid = UUID.randomUUID();
    public final RandomSource random = new RandomSource();
    public Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO, lookAngle = new Vec3(0, 0, 1);
    public boolean onGround, wasTouchingWater, crouching;
    public Entity vehicle;
    public int tickCount;

    public Entity(Level level) { this.level = level; }

    public boolean m_20096_() { return onGround; }
    public boolean m_20069_() { return wasTouchingWater; }
    public boolean m_20159_() { return vehicle != null; }
    /**
     * Reads a plain flag here, where the game derives crouching from the entity's pose.
     */
    public boolean m_6047_() { return crouching; }
    public Vec3 m_20154_() { return lookAngle; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public Level m_9236_() { return level; }
    public RandomSource m_217043_() { return random; }
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public UUID m_20148_() { return uuid; }
}
