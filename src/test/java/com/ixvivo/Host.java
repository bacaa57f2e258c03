package com.ixvivo;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** The tests' side of the host: the mod loaded once as a client with its server, and players to play. */
final class Host {
    static final Minecraft MC = Minecraft.m_91087_();

    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    static ItemStack wings(WingType t) {
        return new ItemStack(ModItems.WINGS.get(t).get());
    }

    /** A server player in midair wearing chest. */
    static ServerPlayer server(ItemStack chest) {
        ServerPlayer p = new ServerPlayer(new Level(false));
        p.setItemSlot(EquipmentSlot.CHEST, chest);
        return p;
    }

    /** A new client level: the local player on the ground, and one more player wearing chest. */
    static AbstractClientPlayer client(ItemStack chest, boolean gliding) {
        // A new level each call, so its sound and particle lists start empty.
        MC.f_91073_ = new ClientLevel();
        MC.f_91074_ = new LocalPlayer(MC.f_91073_);
        // The local player stays grounded; only the returned player wears chest and may glide.
        MC.f_91074_.onGround = true;
        AbstractClientPlayer p = new AbstractClientPlayer(MC.f_91073_);
        p.setItemSlot(EquipmentSlot.CHEST, chest);
        // Sets the glide directly, without the start packet or its checks.
        if (gliding) p.m_36320_();
        MC.f_91073_.players.add(p);
        return p;
    }

    static void ticks(int n, Runnable tick) {
        for (int i = 0; i < n; i++) tick.run();
    }
}
