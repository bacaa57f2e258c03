/*
 * Checks the mod's client-side work: the sounds and particles of a gliding player, the wings drawn
 * on each player renderer, the wing model's parts and pose, and the limb pose around
 * RenderPlayerEvent. Most checks start from Host.client, which puts a fresh level on the shared
 * MC, so the sounds and particles read from MC.f_91073_ hold only that check's ticks. Host.load
 * runs once before all tests, and each test drives MC.tick, a renderer or the event bus by hand.
 */
package com.ixvivo;

import static com.ixvivo.Host.MC;
import static com.ixvivo.Host.client;
import static com.ixvivo.Host.wings;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ixvivo.client.WingsLayer;
import com.ixvivo.client.WingsModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

class ClientJobsTest {
    @BeforeAll
    static void load() throws Exception {
        Host.load();
    }

    /**
     * Returns the sounds from 250 client ticks with one other player wearing chest. The list
     * belongs to the new level, so nothing from earlier checks is in it.
     */
    private static List<SoundEvent> soundsOf(ItemStack chest, boolean gliding) {
        client(chest, gliding);
        Host.ticks(250, MC::tick);
        return MC.f_91073_.sounds;
    }

    @Test
    void glidingDragonWingsFlapAndGrowl() {
        List<SoundEvent> heard = soundsOf(wings(WingType.DRAGON), true);
        // Gliding dragon wings must give f_11893_ at least three times and f_11894_ at least once
        // in 250 ticks.
        assertTrue(heard.stream().filter(SoundEvents.f_11893_::equals).count() >= 3);
        assertTrue(heard.contains(SoundEvents.f_11894_));
    }

    @Test
    void onlyDragonsGrowlAndOnlyUsableGlidingWingsSound() {
        List<SoundEvent> angel = soundsOf(wings(WingType.ANGEL), true);
        assertTrue(angel.contains(SoundEvents.f_11893_) && !angel.contains(SoundEvents.f_11894_));
        ItemStack broken = wings(WingType.DRAGON);
        // At 1999 damage the dragon wings can no longer start a glide, as the server check at this
        // value also shows. A glide with them is therefore silent, as is a player who is not
        // gliding.
        broken.setDamageValue(1999);
        assertEquals(List.of(), soundsOf(broken, true));
        assertEquals(List.of(), soundsOf(wings(WingType.DRAGON), false));
    }

    @Test
    void glidingWingsShedTheirParticle() {
        for (WingType t : WingType.values()) {
            client(wings(t), true);
            Host.ticks(400, MC::tick);
            List<ParticleOptions> shed = MC.f_91073_.particles;
            // Each type must shed between 41 and 139 particles in 400 ticks. On failure the
            // message names the type and the count.
            assertTrue(shed.size() > 40 && shed.size() < 140, t + ": " + shed.size());
            for (ParticleOptions p : shed) assertTrue(switch (t) {
                case ANGEL -> p == ParticleTypes.f_123810_;
                // The dust colour must have red above 0.9 and green below 0.1. Blue is not
                // checked.
                case VAMPIRE -> p instanceof DustParticleOptions d && d.color().x > 0.9f && d.color().y < 0.1f;
                case INFERNAL -> p == ParticleTypes.f_123744_;
                case DRAGON -> p == ParticleTypes.f_123799_;
            }, t + ": " + p);
        }
    }

    @Test
    void noParticlesUnlessGlidingWithUsableWings() {
        for (boolean gliding : new boolean[] {true, false}) {
            ItemStack w = wings(WingType.ANGEL);
            // Each pass breaks exactly one condition: the gliding pass wears wings at 431 damage,
            // and the other pass wears new wings without a glide.
            if (gliding) w.setDamageValue(431);
            client(w, gliding);
            Host.ticks(100, MC::tick);
            assertEquals(List.of(), MC.f_91073_.particles);
        }
    }

    /** Renders a gliding player wearing chest; returns the render types asked for, and the cube count last. */
    private static List<Object> render(PlayerRenderer r, ItemStack chest) {
        List<Object> drawn = new ArrayList<>();
        int[] cubes = {0};
        // The buffer source logs each render type asked for and returns a consumer that counts
        // cubes into one counter shared by all types.
        r.render(client(chest, true), 0, 0, new PoseStack(), type -> {
            drawn.add(type);
            return (pose, cube) -> cubes[0]++;
        }, 0xF000F0);
        drawn.add(cubes[0]);
        return drawn;
    }

    @Test
    void everySkinDrawsTheWornWingsWithTheirTexture() {
        for (PlayerRenderer r : MC.playerRenderers.values()) {
            assertEquals(1, r.layers.stream().filter(l -> l instanceof WingsLayer).count());
            for (WingType t : WingType.values()) {
                ResourceLocation texture = new ResourceLocation("ixvivo", "textures/entity/wings/" + t.id + ".png");
                // Each type must draw one render type with its own texture and 28 cubes. The model
                // test finds 7 cubes on each wing and 7 on each tip, and 2 × (7 + 7) = 28.
                assertEquals(List.of(new RenderType("armor_cutout_no_cull", texture), 28), render(r, wings(t)));
            }
        }
    }

    @Test
    void foilAddsTheGlintAndOtherChestItemsDrawNothing() {
        PlayerRenderer r = MC.playerRenderers.get("default");
        ItemStack foil = wings(WingType.ANGEL);
        foil.enchanted = true;
        // Index 1 is the second render type asked for, after the wings' own. A chest item that is
        // not wings asks for none and draws 0 cubes.
        assertEquals(RenderType.armorEntityGlint(), render(r, foil).get(1));
        assertEquals(List.of(0), render(r, new ItemStack(new Item(new Item.Properties()))));
    }

    @Test
    void wingModelBuildsMembraneWingsAndPosesThem() {
        ModelPart root = WingsModel.createLayer(WingType.DRAGON).bakeRoot();
        // left is fetched before the model exists, so the asserts below pass only if WingsModel
        // poses these same baked parts.
        ModelPart base = root.m_171324_("base"), left = base.m_171324_("left_wing");
        for (String side : List.of("left_wing", "right_wing")) {
            assertEquals(7, base.m_171324_(side).cubes.size());
            assertEquals(7, base.m_171324_(side).m_171324_("tip").cubes.size());
        }
        WingsModel model = new WingsModel(root);
        AbstractClientPlayer p = client(wings(WingType.DRAGON), false);
        p.onGround = true;
        model.m_6973_(p, 0, 0, 0, 0, 0);
        float grounded = left.f_104205_;
        p.onGround = false;
        p.m_36320_();
        // At age 20, in the air and gliding, the left wing's f_104205_ must move away from its
        // grounded value, and the right wing must take its negation. base stays at 0 while not
        // crouching, and crouching then gives it 0.5 and 3.
        model.m_6973_(p, 0, 0, 20, 0, 0);
        assertNotEquals(grounded, left.f_104205_);
        assertEquals(-left.f_104205_, base.m_171324_("right_wing").f_104205_);
        assertEquals(0f, base.f_104203_);
        p.crouching = true;
        model.m_6973_(p, 0, 0, 21, 0, 0);
        assertEquals(List.of(0.5f, 3f), List.of(base.f_104203_, base.f_104201_));
    }

    @Test
    void rightWingBoxesMirrorTheLeft() {
        for (WingType t : WingType.values()) {
            ModelPart base = WingsModel.createLayer(t).bakeRoot().m_171324_("base");
            ModelPart left = base.m_171324_("left_wing"), right = base.m_171324_("right_wing");
            assertMirrored(left, right);
            assertMirrored(left.m_171324_("tip"), right.m_171324_("tip"));
        }
    }

    /**
     * The right part's x is the negated left x. Each cube, matched by index, spans the negated X
     * range with its ends swapped, and Y and Z are unchanged. For example, left X 2..6 gives right
     * X -6..-2. Floats are compared exactly.
     */
    private static void assertMirrored(ModelPart l, ModelPart r) {
        assertEquals(-l.x, r.x);
        for (int i = 0; i < l.cubes.size(); i++) {
            ModelPart.Cube a = l.cubes.get(i), b = r.cubes.get(i);
            assertArrayEquals(new float[] {-a.maxX(), a.minY(), a.minZ(), -a.minX(), a.maxY(), a.maxZ()},
                    new float[] {b.minX(), b.minY(), b.minZ(), b.maxX(), b.maxY(), b.maxZ()}, 0f);
        }
    }

    /**
     * Sets f_104203_, f_104204_ and f_104205_ on each of the renderer model's four limbs to rot,
     * and returns the limbs for assertPose.
     */
    private static List<ModelPart> limbs(PlayerRenderer r, float rot) {
        PlayerModel<AbstractClientPlayer> m = r.m_7200_();
        List<ModelPart> limbs = List.of(m.f_102811_, m.f_102812_, m.f_102813_, m.f_102814_);
        limbs.forEach(l -> l.f_104203_ = l.f_104204_ = l.f_104205_ = rot);
        return limbs;
    }

    private static void assertPose(List<ModelPart> limbs, float rot) {
        for (ModelPart l : limbs) assertArrayEquals(new float[] {rot, rot, rot}, new float[] {l.f_104203_, l.f_104204_, l.f_104205_});
    }

    @Test
    void glidingZeroesTheLimbsForTheRender() {
        PlayerRenderer r = new PlayerRenderer();
        List<ModelPart> limbs = limbs(r, 1);
        AbstractClientPlayer p = client(wings(WingType.ANGEL), true);
        // Pre with a gliding wearer zeroes every limb's three angles, and Post puts back the 1 set
        // before Pre.
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(p, r));
        assertPose(limbs, 0);
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(p, r));
        assertPose(limbs, 1);
    }

    @Test
    void poseIsRestoredOnceAndLeftAloneWithoutAGlide() {
        PlayerRenderer r = new PlayerRenderer();
        AbstractClientPlayer p = client(wings(WingType.ANGEL), true);
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(p, r));
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(p, r));
        List<ModelPart> limbs = limbs(r, 2);
        // A second Post after the pair must leave limbs set to 2 alone. After the glide stops, Pre
        // no longer zeroes them either.
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(p, r));
        assertPose(limbs, 2);
        p.m_36321_();
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(p, r));
        assertPose(limbs, 2);
    }
}
