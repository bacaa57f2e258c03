// Stand-in for Minecraft 1.20.1's SoundEvents: the ones the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11893_ = new SoundEvent(new ResourceLocation("minecraft", "entity.ender_dragon.flap"));
    public static final SoundEvent f_11894_ = new SoundEvent(new ResourceLocation("minecraft", "entity.ender_dragon.growl"));
}
