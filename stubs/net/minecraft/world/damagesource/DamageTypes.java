// Stand-in for Minecraft 1.20.1's DamageTypes: the keys the mod checks.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    public static final ResourceKey<DamageType> f_268671_ = new ResourceKey<>(new ResourceLocation("minecraft", "fall"));
    public static final ResourceKey<DamageType> f_268576_ = new ResourceKey<>(new ResourceLocation("minecraft", "fly_into_wall"));
}
