// Stand-in for Minecraft 1.20.1's PlayerModel: the four limbs; it neither poses nor draws the body.
package net.minecraft.client.model;

import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends EntityModel<T> {
    /**
     * These limbs are empty parts with no cubes or children, unlike the game's limbs, which are
     * baked from a layer.
     */
    public final ModelPart f_102811_ = limb(), f_102812_ = limb(), f_102813_ = limb(), f_102814_ = limb();

    private static ModelPart limb() { return new ModelPart(List.of(), Map.of()); }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {}
}
