// The host's part of a run on the stand-in host (stubs/): loads the mod as a client with its integrated
// server, plays one player through the jobs and prints what came back from the mod.
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import com.ixvivo.IxviVo;
import com.ixvivo.ModItems;
import com.ixvivo.WingType;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public class Example {
    /**
     * Each step reads what the one before left behind, such as the equipped stack, the glide or
     * the recorded sounds, so the steps can't be reordered. For example, the render draws the
     * chest stack that the last sync copied onto the client.
     */
    public static void main(String[] args) throws Exception {
        // This runs before everything else because every ModItems and IxviVo lookup below reads an
        // entry that this load registers.
        ModLoader.load(Dist.CLIENT);
        for (WingType t : WingType.values()) {
            Item i = ModItems.WINGS.get(t).get();
            System.out.printf("item %s: durability %d, %s, stacks to %d%s%n", ModItems.WINGS.get(t).getId(), i.maxDamage,
                    i.rarity, i.maxStackSize, i.isFireResistant ? ", fireproof" : "");
        }
        CreativeModeTab tab = IxviVo.TAB.get();
        System.out.printf("tab %s \"%s\": %d items, icon %s%n", IxviVo.TAB.getId(), tab.getDisplayName().getString(),
                tab.getDisplayItems().size(), tab.getIconItem().m_41720_() == ModItems.WINGS.get(WingType.ANGEL).get() ? "angel wings" : "?");

        // The integrated server's player and the client's view of it, joined by the mod's channel.
        Minecraft mc = Minecraft.m_91087_();
        // The two players are separate objects, and only sync below links them. mc.serverPlayer is
        // where the mod's channel delivers what the client sends.
        ServerPlayer server = new ServerPlayer(new Level(false));
        mc.serverPlayer = server;
        mc.f_91073_ = new ClientLevel();
        LocalPlayer client = mc.f_91074_ = new LocalPlayer(mc.f_91073_);
        mc.f_91073_.players.add(client);

        server.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.WINGS.get(WingType.DRAGON).get()));
        server.useItem(InteractionHand.MAIN_HAND);
        // This is the stack that the main-hand use put on the chest. It is kept and read again
        // after the glide to print its damage.
        ItemStack wings = server.m_6844_(EquipmentSlot.CHEST);
        System.out.println("right-click: dragon wings worn " + (wings.m_41720_() == ModItems.WINGS.get(WingType.DRAGON).get()));

        // Jump stays held for all 300 ticks. The client is put on the ground only at the end, so
        // this is the jump in midair that makes the client ask the server for a glide.
        mc.f_91066_.f_92089_.setDown(true);
        for (int tick = 0; tick < 300; tick++) {
            // The client ticks first, so a start packet reaches the server before the server's
            // tick. sync runs last, so the next client tick sees the chest stack and glide the
            // server left.
            mc.tick();
            server.tick();
            sync(server, client);
        }
        System.out.println("after 300 ticks holding jump in midair: gliding " + server.m_21255_() + ", wings damage "
                + wings.m_41773_() + "/" + wings.m_41776_());

        StringBuilder drawn = new StringBuilder();
        int[] cubes = {0};
        // The lambda acts as the buffer source. Each render type asked for is logged by name and
        // texture, and the consumer handed back only counts cubes, all into one counter.
        mc.playerRenderers.get("default").render(client, 0, 0, new PoseStack(), type -> {
            drawn.append(type.name()).append(' ').append(type.texture()).append("; ");
            return (pose, cube) -> cubes[0]++;
        }, 0xF000F0);
        System.out.println("render: " + drawn + cubes[0] + " cubes");

        // Landing is set on the client and carried up by sync, and the server tick after it is
        // what ends the glide.
        client.onGround = true;
        sync(server, client);
        server.tick();
        System.out.println("landed: gliding " + server.m_21255_());
        System.out.println("server sounds " + count(server.level.sounds.stream().map(s -> s.location())));
        System.out.println("client sounds " + count(mc.f_91073_.sounds.stream().map(s -> s.location())));
        System.out.println("particles " + count(mc.f_91073_.particles.stream()));
    }

    /** What the game's packets carry: the client's movement up, the server's chest stack and glide down. */
    private static void sync(ServerPlayer server, LocalPlayer client) {
        server.onGround = client.onGround;
        client.setItemSlot(EquipmentSlot.CHEST, server.m_6844_(EquipmentSlot.CHEST));
        // The server's m_21255_ is mirrored with m_36320_ when true and m_36321_ otherwise, so a
        // glide that stops on the server also stops on the client.
        if (server.m_21255_()) client.m_36320_(); else client.m_36321_();
    }

    private static Map<String, Long> count(java.util.stream.Stream<?> things) {
        // Keys are each thing's toString, kept in a TreeMap so they print sorted. An empty stream
        // prints {}.
        return things.collect(Collectors.groupingBy(Object::toString, TreeMap::new, Collectors.counting()));
    }
}
