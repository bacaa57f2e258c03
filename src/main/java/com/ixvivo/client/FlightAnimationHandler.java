/*
 * Around each player render, zeroes the rotations of four parts of the player model while the
 * player glides with usable wings, then puts them back. onPreRender snapshots the twelve rotation
 * values into SAVED_POSES before zeroing them, and onPostRender removes that snapshot and writes
 * it back. The handlers work as a Pre/Post pair for the same player, and Post does nothing when
 * Pre skipped, so players who are not gliding keep their pose.
 */
package com.ixvivo.client;

import com.ixvivo.WingItem;
import com.ixvivo.IxviVo;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Adjusts the player model while the player is elytra-flying with wings equipped.
 */
@Mod.EventBusSubscriber(modid = IxviVo.MODID, value = Dist.CLIENT)
public final class FlightAnimationHandler {

    // Backup poses per-player so the layout does not leak across entities.
    private static final Map<Player, float[]> SAVED_POSES = new WeakHashMap<>();

    private FlightAnimationHandler() {}

    /**
     * Same test as WingEvents.hasWings, so a worn-out stack counts as having no wings.
     */
    private static boolean hasWings(Player player) {
        ItemStack stack = player.m_6844_(EquipmentSlot.CHEST);
        return stack.m_41720_() instanceof WingItem && WingItem.isUsable(stack);
    }

    @SubscribeEvent
    public static void onPreRender(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();
        // When either check fails, no snapshot is stored and the Post handler returns early.
        if (!player.m_21255_() || !hasWings(player)) return;

        // The renderer reuses one model for every player it draws, so these edits would carry into
        // later renders unless Post undoes them.
        PlayerModel<? extends Player> model = event.getRenderer().m_7200_();

        // f_104203_, f_104204_, f_104205_ son xRot, yRot, zRot
        SAVED_POSES.put(player, new float[]{
                model.f_102811_.f_104203_, model.f_102811_.f_104204_, model.f_102811_.f_104205_,
                model.f_102812_.f_104203_, model.f_102812_.f_104204_, model.f_102812_.f_104205_,
                model.f_102813_.f_104203_, model.f_102813_.f_104204_, model.f_102813_.f_104205_,
                model.f_102814_.f_104203_, model.f_102814_.f_104204_, model.f_102814_.f_104205_
        });

        // The snapshot stores three rotations per part in part order, so part k keeps xRot, yRot
        // and zRot at indices 3k, 3k+1 and 3k+2. For example, the yRot of f_102813_ sits at index
        // 7.
        model.f_102811_.f_104203_ = 0;
        model.f_102811_.f_104204_ = 0;
        model.f_102811_.f_104205_ = 0;
        model.f_102812_.f_104203_ = 0;
        model.f_102812_.f_104204_ = 0;
        model.f_102812_.f_104205_ = 0;
        model.f_102813_.f_104203_ = 0;
        model.f_102813_.f_104204_ = 0;
        model.f_102813_.f_104205_ = 0;
        model.f_102814_.f_104203_ = 0;
        model.f_102814_.f_104204_ = 0;
        model.f_102814_.f_104205_ = 0;
    }

    @SubscribeEvent
    public static void onPostRender(RenderPlayerEvent.Post event) {
        Player player = event.getEntity();
        // The entry is removed rather than read, so each snapshot is restored exactly once and
        // none outlives its render.
        float[] pose = SAVED_POSES.remove(player);
        if (pose == null) return;

        PlayerModel<? extends Player> model = event.getRenderer().m_7200_();
        // These indices must follow the same part order as the snapshot in onPreRender; a mismatch
        // would swap rotations between parts.
        model.f_102811_.f_104203_ = pose[0];
        model.f_102811_.f_104204_ = pose[1];
        model.f_102811_.f_104205_ = pose[2];
        model.f_102812_.f_104203_ = pose[3];
        model.f_102812_.f_104204_ = pose[4];
        model.f_102812_.f_104205_ = pose[5];
        model.f_102813_.f_104203_ = pose[6];
        model.f_102813_.f_104204_ = pose[7];
        model.f_102813_.f_104205_ = pose[8];
        model.f_102814_.f_104203_ = pose[9];
        model.f_102814_.f_104204_ = pose[10];
        model.f_102814_.f_104205_ = pose[11];
    }
}
