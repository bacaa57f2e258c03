/*
 * Checks the mod's server-side work and what loading registers. This covers the four wing items,
 * the creative tab and channel, wearing wings by right-click, and repair items. It also covers
 * gliding with its boost, sink, wear and sounds, the start packet with the checks the server makes
 * on it, and the protections usable wings give through Forge events. Each test makes its own
 * ServerPlayer through Host.server, in midair with a given chest stack, then ticks it or posts
 * events on MinecraftForge.EVENT_BUS. Packet tests first set MC.serverPlayer, where the channel
 * delivers. Host.load runs once before all tests.
 */
package com.ixvivo;

import static com.ixvivo.Host.MC;
import static com.ixvivo.Host.server;
import static com.ixvivo.Host.wings;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

class ServerJobsTest {
    /**
     * A plain item that is not wings, built with m_41503_(240). It serves as the ordinary chest
     * item that wings replace, or that blocks a glide.
     */
    static final Item CHESTPLATE = new Item(new Item.Properties().m_41503_(240));

    @BeforeAll
    static void load() throws Exception {
        Host.load();
    }

    @Test
    void loadRegistersWingsTabAndMessage() {
        // Rows are picked by ordinal, giving durability, rarity and fireproof for each WingType in
        // declaration order.
        Object[][] expected = {{432, Rarity.UNCOMMON, false}, {700, Rarity.RARE, false}, {1100, Rarity.RARE, true}, {2000, Rarity.EPIC, true}};
        for (WingType t : WingType.values()) {
            Item item = ModItems.WINGS.get(t).get();
            assertEquals(new ResourceLocation("ixvivo", t.id), ModItems.WINGS.get(t).getId());
            assertEquals(List.of(expected[t.ordinal()]), List.of(item.maxDamage, item.rarity, item.isFireResistant));
            assertEquals(1, item.maxStackSize);
        }
        assertEquals(new ResourceLocation("ixvivo", "wings"), IxviVo.TAB.getId());
        assertNotNull(IxviVo.TAB.get());
        assertEquals(new ResourceLocation("ixvivo", "main"), WingsNetwork.CHANNEL.name);
        // With no server player set, sending the start packet must still not throw.
        MC.serverPlayer = null;
        assertDoesNotThrow(() -> WingsNetwork.CHANNEL.sendToServer(new WingsNetwork.StartWingFlightPacket()));
    }

    @Test
    void creativeTabListsTheWings() {
        var tab = IxviVo.TAB.get();
        assertEquals("IxviVo Wings", tab.getDisplayName().getString());
        assertSame(ModItems.WINGS.get(WingType.ANGEL).get(), tab.getIconItem().m_41720_());
        // The tab must list exactly the wing items, in the iteration order of ModItems.WINGS.
        assertEquals(ModItems.WINGS.values().stream().map(r -> r.get()).toList(),
                tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void rightClickWearsWings() {
        ItemStack plate = new ItemStack(CHESTPLATE), w = wings(WingType.ANGEL);
        ServerPlayer p = server(plate);
        p.setItemInHand(InteractionHand.MAIN_HAND, w);
        p.useItem(InteractionHand.MAIN_HAND);
        // assertSame checks that the wings stack itself goes to the chest and the chestplate stack
        // itself ends in the hand, so the stacks are swapped, not copied.
        assertSame(w, p.m_6844_(EquipmentSlot.CHEST));
        assertSame(plate, p.getItemInHand(InteractionHand.MAIN_HAND));
        WingItem item = (WingItem) w.m_41720_();
        assertEquals(EquipmentSlot.CHEST, item.m_40402_());
        assertEquals(EquipmentSlot.CHEST, item.getEquipmentSlot(w));
    }

    @Test
    void eachTypeRepairsWithItsOwnItem() {
        List<Item> repair = List.of(Items.f_42454_, Items.f_42714_, Items.f_42585_, Items.f_42415_);
        for (WingType t : WingType.values()) {
            ItemStack w = wings(t);
            // Each type's own repair item sits at its ordinal in repair. It must be accepted, and
            // the other three refused.
            for (Item r : repair) assertEquals(r == repair.get(t.ordinal()), w.m_41720_().m_6832_(w, new ItemStack(r)), t + " with " + r);
        }
    }

    @Test
    void glideStartedTheGameWayBoostsSoundsAndWears() {
        ItemStack w = wings(WingType.DRAGON);
        ServerPlayer p = server(w);
        assertTrue(p.tryToStartFallFlying());
        p.tick();
        // One tick after the start, z speed must be 0.36. After 260 ticks in all, the glide goes
        // on with 13 damage, which is one point per 20 ticks.
        assertEquals(0.36, p.m_20184_().f_82481_, 1e-9);
        Host.ticks(259, p::tick);
        assertTrue(p.m_21255_());
        assertEquals(13, w.m_41773_());
        assertTrue(p.level.sounds.stream().filter(SoundEvents.f_11893_::equals).count() >= 3);
        assertTrue(p.level.sounds.contains(SoundEvents.f_11894_));
        // At 1999 damage the wings are unusable, so the next tick must end the glide.
        w.setDamageValue(1999);
        p.tick();
        assertFalse(p.m_21255_());
    }

    @Test
    void sinkIsHeldUnlessLookingDown() {
        ServerPlayer p = server(wings(WingType.ANGEL));
        p.tryToStartFallFlying();
        p.deltaMovement = new Vec3(0, -1, 0);
        p.tick();
        // Before lookAngle is set, a fall speed of -1 must become -0.08 after one tick.
        assertEquals(-0.08, p.m_20184_().f_82480_, 1e-9);
        p.lookAngle = new Vec3(0, -0.6, 0.8);
        p.deltaMovement = new Vec3(0, -1, 0);
        p.tick();
        // Looking down with a look y of -0.6, the expected speed is -0.7 - 0.6 × 1.2 × 0.3 =
        // -0.916.
        assertEquals(-0.7 - 0.6 * 1.2 * 0.3, p.m_20184_().f_82480_, 1e-9);
    }

    @Test
    void onlyTheServerSideSoundsAndWears() {
        ItemStack w = wings(WingType.DRAGON);
        LocalPlayer p = new LocalPlayer(new ClientLevel());
        p.setItemSlot(EquipmentSlot.CHEST, w);
        p.tryToStartFallFlying();
        // A client-side player runs the same glide for 300 ticks. Its wings must take no damage
        // and its level must record no sounds, yet its z speed must still pass 1.
        Host.ticks(300, p::tick);
        assertEquals(0, w.m_41773_());
        assertEquals(List.of(), p.level.sounds);
        assertTrue(p.m_20184_().f_82481_ > 1);
    }

    @Test
    void heldBackPointEndsUse() {
        ItemStack w = wings(WingType.ANGEL);
        w.setDamageValue(430);
        // Angel wings must be usable at 430 damage and not at 431, and unusable wings must refuse
        // tryToStartFallFlying.
        assertTrue(WingItem.isUsable(w));
        w.setDamageValue(431);
        assertFalse(WingItem.isUsable(w));
        assertFalse(server(w).tryToStartFallFlying());
    }

    @Test
    void jumpInMidairSendsThePacketAndTheServerGlides() {
        ItemStack w = wings(WingType.ANGEL);
        ServerPlayer s = server(w);
        // The client and server players wear the same stack w, so damage done on the server is
        // read back from it.
        Host.client(w, false);
        MC.f_91074_.onGround = false;
        MC.f_91074_.setItemSlot(EquipmentSlot.CHEST, w);
        MC.serverPlayer = s;
        MC.f_91066_.f_92089_.setDown(true);
        MC.tick();
        // Jump is let go after one tick because MC is shared, and otherwise other tests would
        // start with it held.
        MC.f_91066_.f_92089_.setDown(false);
        assertTrue(s.m_21255_() && WingsFlightState.isFlying(s));
        Host.ticks(40, s::tick);
        // 40 server ticks must give 2 damage, one point per 20 ticks as in the boost test.
        assertEquals(2, w.m_41773_());
        s.onGround = true;
        s.tick();
        assertFalse(s.m_21255_() || WingsFlightState.isFlying(s));
    }

    @Test
    void serverChecksTheStartPacketAgain() {
        // Each refusal sets one blocking condition on a fresh player: on the ground, touching
        // water, riding, or wearing a non-wing chest item.
        List<Consumer<ServerPlayer>> refusals = List.of(p -> p.onGround = true, p -> p.wasTouchingWater = true,
                p -> p.vehicle = new Entity(p.level), p -> p.setItemSlot(EquipmentSlot.CHEST, new ItemStack(CHESTPLATE)));
        for (Consumer<ServerPlayer> refusal : refusals) {
            ServerPlayer p = server(wings(WingType.ANGEL));
            refusal.accept(p);
            MC.serverPlayer = p;
            WingsNetwork.CHANNEL.sendToServer(new WingsNetwork.StartWingFlightPacket());
            assertFalse(p.m_21255_() || WingsFlightState.isFlying(p));
        }
    }

    @Test
    void flightHandlerEndsOnWaterAndClearsOnlyTheMarkWhenRiding() {
        ServerPlayer p = server(wings(WingType.ANGEL));
        WingsFlightState.setFlying(p, true);
        p.m_36320_();
        p.wasTouchingWater = true;
        p.tick();
        assertFalse(p.m_21255_() || WingsFlightState.isFlying(p));

        p.wasTouchingWater = false;
        WingsFlightState.setFlying(p, true);
        p.m_36320_();
        p.vehicle = new Entity(p.level);
        // The event is posted straight on the bus so only the handlers run, not the rest of tick.
        // Riding must clear the mark while m_21255_ stays true.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        assertFalse(WingsFlightState.isFlying(p));
        assertTrue(p.m_21255_());
    }

    @Test
    void usableWingsProtect() {
        // Usable wings must cancel the first four and let other item use and lava damage through.
        assertEquals(List.of(true, true, true, true, false, false), protections(wings(WingType.ANGEL)));
    }

    @Test
    void brokenWingsProtectNothing() {
        ItemStack w = wings(WingType.ANGEL);
        w.setDamageValue(431);
        assertEquals(List.of(false, false, false, false, false, false), protections(w));
    }

    /** Cancelled: fall, firework use, fall damage, wall damage, other use, other damage; fall damage multiplier zeroed. */
    private static List<Boolean> protections(ItemStack chest) {
        ServerPlayer p = server(chest);
        LivingFallEvent fall = new LivingFallEvent(p, 1);
        boolean fallCancelled = MinecraftForge.EVENT_BUS.post(fall);
        // The fall multiplier must be 0 exactly when the fall is cancelled, and stay 1 otherwise.
        assertEquals(fallCancelled ? 0 : 1, fall.getDamageMultiplier());
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42688_));
        // Forge's post returns true when a cancellable event was cancelled, which is what each
        // entry records.
        boolean firework = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, InteractionHand.MAIN_HAND));
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42415_));
        boolean other = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, InteractionHand.MAIN_HAND));
        return List.of(fallCancelled, firework, attack(p, DamageTypes.f_268671_), attack(p, DamageTypes.f_268576_), other,
                attack(p, new ResourceKey<>(new ResourceLocation("minecraft", "lava"))));
    }

    private static boolean attack(ServerPlayer p, ResourceKey<DamageType> type) {
        return MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(p, new DamageSource(type)));
    }
}
