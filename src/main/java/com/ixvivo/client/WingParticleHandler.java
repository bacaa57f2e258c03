/*
 * On each client tick, spawns at most one particle for each gliding player wearing usable wings,
 * at a jittered point off one side of the back and styled by wing type. It walks every player in
 * the client level, so other players' wings emit too, and the particles go only to the local
 * level.
 */
package com.ixvivo.client;

import com.ixvivo.WingItem;
import com.ixvivo.IxviVo;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = IxviVo.MODID, value = Dist.CLIENT)
public final class WingParticleHandler {

    /**
     * Dust colour (1.0, 0.04, 0.04) at scale 0.65, built once and reused for every VAMPIRE
     * particle.
     */
    private static final DustParticleOptions VAMPIRE_RED =
            new DustParticleOptions(new Vector3f(1.0f, 0.04f, 0.04f), 0.65f);

    private WingParticleHandler() {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase spawns particles, so each tick emits once rather than twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) {
            return;
        }

        for (Player player : mc.f_91073_.m_6907_()) {
            if (!player.m_21255_()) {
                continue;
            }

            ItemStack chestItem = player.m_6844_(EquipmentSlot.CHEST);
            if (!(chestItem.m_41720_() instanceof WingItem wingItem)) {
                continue;
            }
            if (!WingItem.isUsable(chestItem)) {
                continue;
            }
            // A random draw above 0.22 skips the player, so only low draws spawn a particle on
            // this tick.
            if (player.m_217043_().m_188501_() > 0.22f) {
                continue;
            }

            Vec3 look = player.m_20154_().m_82541_();
            // Side is the look vector turned a quarter turn in the horizontal plane, (-c, 0, a)
            // for a look of (a, b, c). When the look has no horizontal part, this is near zero and
            // the fixed axis is used instead.
            Vec3 side = new Vec3(-look.f_82481_, 0.0, look.f_82479_);
            if (side.m_82556_() < 1.0E-6) {
                side = new Vec3(1.0, 0.0, 0.0);
            } else {
                side = side.m_82541_();
            }

            // A coin flip picks one wing, 0.68 out along the side axis, from a base point 1.18
            // above the entity position and 0.20 back along the look.
            double wingSide = player.m_217043_().m_188499_() ? 0.68 : -0.68;
            Vec3 pos = player.m_20182_()
                    .m_82520_(0.0, 1.18, 0.0)
                    .m_82546_(look.m_82490_(0.20))
                    .m_82549_(side.m_82490_(wingSide));

            // Each jitter is (d - 0.5) times its scale for a draw d. For example, d = 0.75 gives
            // 0.06 sideways or 0.05 upward.
            double spreadSide = (player.m_217043_().m_188500_() - 0.5) * 0.24;
            double spreadHeight = (player.m_217043_().m_188500_() - 0.5) * 0.20;
            // The clamp at -0.08 limits how far the point can shift forward along the look; a
            // jitter of -0.09 is held at -0.08.
            double spreadBack = (player.m_217043_().m_188500_() - 0.5) * 0.20;
            pos = pos.m_82549_(side.m_82490_(spreadSide))
                    .m_82520_(0.0, spreadHeight, 0.0)
                    .m_82546_(look.m_82490_(Math.max(-0.08, spreadBack)));

            double vx = side.f_82479_ * (player.m_217043_().m_188500_() - 0.5) * 0.012;
            // Upward drift is 0.006 plus 0.010 times a draw. At d = 0.5 it is 0.011, which VAMPIRE
            // scales to 0.00385, INFERNAL raises to 0.023 and DRAGON cuts to 0.00275.
            double vy = 0.006 + player.m_217043_().m_188500_() * 0.010;
            double vz = side.f_82481_ * (player.m_217043_().m_188500_() - 0.5) * 0.012;

            switch (wingItem.getType()) {
                case ANGEL -> mc.f_91073_.m_7106_(ParticleTypes.f_123810_, pos.f_82479_, pos.f_82480_, pos.f_82481_, vx, vy, vz);
                case VAMPIRE -> mc.f_91073_.m_7106_(VAMPIRE_RED, pos.f_82479_, pos.f_82480_, pos.f_82481_, vx, vy * 0.35, vz);
                case INFERNAL -> mc.f_91073_.m_7106_(ParticleTypes.f_123744_, pos.f_82479_, pos.f_82480_, pos.f_82481_, vx, vy + 0.012, vz);
                case DRAGON -> mc.f_91073_.m_7106_(ParticleTypes.f_123799_, pos.f_82479_, pos.f_82480_, pos.f_82481_, vx * 0.4, vy * 0.25, vz * 0.4);
            }
        }
    }
}
