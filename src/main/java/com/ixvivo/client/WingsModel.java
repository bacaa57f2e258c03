package com.ixvivo.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.ixvivo.WingType;
import com.ixvivo.IxviVo;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public class WingsModel extends EntityModel<LivingEntity> {

    public static ModelLayerLocation layer(WingType t) {
        // Layer and texture both derive from t.id, so each WingType needs a matching layer
        // registration and texture file.
        return new ModelLayerLocation(new ResourceLocation(IxviVo.MODID, t.id), "main");
    }

    public static ResourceLocation texture(WingType t) {
        return new ResourceLocation(IxviVo.MODID, "textures/entity/wings/" + t.id + ".png");
    }

    private final ModelPart root, base, leftWing, rightWing, leftTip, rightTip;

    // per-entity persistent flap state: [eased airborne weight, eased flying weight, lastAge]
    private final Map<LivingEntity, float[]> states = new WeakHashMap<>();

    public WingsModel(ModelPart root) {
        this.root = root;
        this.base = root.m_171324_("base");
        this.leftWing = base.m_171324_("left_wing");
        this.rightWing = base.m_171324_("right_wing");
        // Both tips share the name "tip" because each lives under a different parent; the lookups
        // must follow the tree built in createLayer.
        this.leftTip = leftWing.m_171324_("tip");
        this.rightTip = rightWing.m_171324_("tip");
    }

    // mirror X for right wing: geometry named in left-wing coords, offset to correct side
    private static CubeListBuilder box(CubeListBuilder b, float side, int u, int v,
                                       float ox, float oy, float oz, float dx, float dy, float dz) {
        // Right-wing boxes are reflected across x=0: a box from ox to ox+dx becomes -ox-dx to -ox,
        // e.g. ox=2, dx=2 gives -4..-2.
        return b.m_171514_(u, v).m_171481_(side > 0 ? ox : -ox - dx, oy, oz, dx, dy, dz);
    }

    public static LayerDefinition createLayer(WingType type) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition r = mesh.m_171576_();

        // empty pivot part holding both wings
        PartDefinition base = r.m_171599_("base", CubeListBuilder.m_171558_(), PartPose.f_171404_);

        // For each side: main wing first, then tip as its child
        for (int i = 0; i < 2; i++) {
            float side = i == 0 ? 1f : -1f;
            String sn = i == 0 ? "left" : "right";

            PartDefinition w = base.m_171599_(sn + "_wing",
                    inner(type, side), PartPose.m_171419_(side * 1.5f, 2f, 2.5f));

            // tip in local coords starts at origin; offset applied here via PartPose
            w.m_171599_("tip", outer(type, side), PartPose.m_171419_(side * 8f, 0f, 0f));
        }

        // Texture size 64x64 must match the UV offsets used by the boxes, up to u=48 and v=48.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    // inner wing segment: spar at texture (0,40) plus feathers or membrane
    private static CubeListBuilder inner(WingType t, float side) {
        CubeListBuilder b = CubeListBuilder.m_171558_();
        // spar
        box(b, side, 0, 40, 0, -1, -0.5f, 8, 2, 1);
        if (!t.membrane) {
            // feathered: front row (u=0) and back row (u=8)
            float[] front = {8, 10, 11, 11};
            float[] back = {5, 7, 8, 8};
            for (int j = 0; j < 4; j++) box(b, side, 0, 0,     j * 2, 0.5f, -0.5f, 2, front[j], 1);
            for (int j = 0; j < 4; j++) box(b, side, 8, 0,     j * 2, 0.5f,  0.5f, 2, back[j],  1);
        } else {
            // bat: membrane (u=0) + 2 finger bones (u=40, u=48)
            float[] mem = {6, 8, 7, 9};
            for (int j = 0; j < 4; j++) box(b, side, 0, 0,  j * 2, 0.5f, -0.25f, 2, mem[j], 0.5f);
            // finger bones
            box(b, side, 40, 0, 3, 0.5f, -0.5f, 1, 8, 1);
            box(b, side, 48, 0,  7, 0.5f, -0.5f, 1, 10, 1);
        }
        return b;
    }

    // outer wing segment (tip): spar at texture (0,48)
    private static CubeListBuilder outer(WingType t, float side) {
        CubeListBuilder b = CubeListBuilder.m_171558_();
        box(b, side, 0, 48, 0, -1, -0.5f, 6, 2, 1);
        if (!t.membrane) {
            float[] front = {11, 9, 6}; float[] back = {8, 6, 3};
            for (int j = 0; j < 3; j++) box(b, side, 16, 0,    j * 2, 0.5f, -0.5f, 2, front[j], 1);
            for (int j = 0; j < 3; j++) box(b, side, 24, 0,   j * 2, 0.5f,  0.5f, 2, back[j],  1);
        } else {
            // membrane + 3 finger bones
            float[] mem = {10, 8, 5};
            for (int j = 0; j < 3; j++) box(b, side, 0, 0,  j * 2, 0.5f, -0.25f, 2, mem[j], 0.5f);
            // finger bones at u=40/48
            box(b, side, 40, 0,  0.5f, 0.5f, -0.5f, 1, 11, 1);
            box(b, side, 48, 0,   3, 0.5f, -0.5f, 1, 9, 1);
            box(b, side, 40, 0,   5, 0.5f, -0.5f, 1, 6,  1);
        }
        return b;
    }

    @Override
    public void m_6973_(LivingEntity e, float limbSwing, float limbSwingAmount,
                        float bob, float yaw, float pitch) {
        boolean braced = e.m_21255_();
        // airborne: not on ground, in water, climbing or riding
        boolean midair = !braced && !e.m_20096_() && !e.m_20069_()
                && !e.m_6147_() && !e.m_20159_();

        // ease role weights so rare transitions don't pop
        // time-aware ease, dt capped at 20
        float[] st = states.computeIfAbsent(e, k -> new float[] {0f, 0f, bob});
        // bob is read as a running tick count; dt is the tick gap since this entity was last
        // posed, capped at 20 so a long pause or a reset does not produce one huge step, and taken
        // as absolute so a counter that goes backwards still eases forward.
        float dt = Math.min(Math.abs(bob - st[2]), 20f);
        st[2] = bob;
        // Frame-rate independent ease factor: dt=1 gives about 0.26, dt=5 about 0.78, dt=20 about
        // 0.998, so weights settle in roughly the same game time at any frame rate.
        float lerp = 1f - (float) Math.exp(-0.30 * dt);
        st[0] += ((midair ? 1f : 0f) - st[0]) * lerp;
        st[1] += ((braced ? 1f : 0f) - st[1]) * lerp;
        // Ground weight takes what is left; midair and braced are never both true, so w+bw stays
        // within 1, and the clamp only guards float drift below zero.
        float w = st[0], bw = st[1], gw = Math.max(0f, 1f - w - bw);

        // idle: barely there
        float aI = 0.90f + Mth.m_14031_(bob * 0.08f) * 0.04f;
        float tI = Mth.m_14031_(bob * 0.08f - 0.5f) * 0.05f;
        float sI = 0.35f;

        // midair: fast erratic flap, crazy whips
        float aM = 0.55f + Mth.m_14031_(bob * 0.9f) * 0.65f;
        float tM = Mth.m_14031_(bob * 0.9f - 1.1f) * 0.50f;
        float sM = 0.20f;

        // braced: slow deliberate beat
        float aB = 0.38f + Mth.m_14031_(bob * 0.45f) * 0.70f;
        float tB = Mth.m_14031_(bob * 0.45f - 0.9f) * 0.28f;
        float sB = 0.10f;

        // blend by weight
        float amp  = aI * gw + aM * w + aB * bw;
        float whip = tI * gw + tM * w + tB * bw;
        float swp  = sI * gw + sM * w + sB * bw;

        // slow rigid beat
        float bt = bw * Mth.m_14031_(bob * 0.55f) * 0.55f;

        // Base spread of 0.28 rad plus up to 0.18*amp; amp peaks near 1.2 midair, giving about
        // 0.50 rad.
        float z = 0.28f + amp * 0.18f;
        // Roll and yaw are negated between sides so one set of values mirrors both wings.
        leftWing.f_104205_ = -z;  rightWing.f_104205_ = z;
        leftWing.f_104204_ = -(swp + bt);
        rightWing.f_104204_ = swp + bt;

        // Tip bend is relative to its parent wing, so the whip adds on top of the main flap.
        leftTip.f_104205_ = 0.30f - whip;
        rightTip.f_104205_ = -(0.30f - whip);

        // crouch: tilt base and offset it
        if (e.m_6047_()) {
            base.f_104203_ = 0.5f;
            base.f_104201_ = 3.0f;
        } else {
            base.f_104203_ = 0f;
            base.f_104201_ = 0f;
        }
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buf, int light, int overlay,
                        float r, float g, float b, float a) {
        root.m_104306_(pose, buf, light, overlay, r, g, b, a);
    }
}
