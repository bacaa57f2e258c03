// Stand-in for Minecraft 1.20.1's client: its level, player, options, renderers and tick.
package net.minecraft.client;

import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public final Options f_91066_ = new Options();
    /** The player at the server end of the connection, set by the host. */
    public ServerPlayer serverPlayer;
    public final EntityModelSet entityModels = new EntityModelSet();
    public final Map<String, PlayerRenderer> playerRenderers = Map.of("default", new PlayerRenderer(), "slim", new PlayerRenderer());

    public static Minecraft m_91087_() { return INSTANCE; }

    /** One client tick: Forge's ClientTickEvent around the level's clock. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // Only game time advances here; the game's tick also ticks the level's entities.
        if (f_91073_ != null) f_91073_.gameTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
