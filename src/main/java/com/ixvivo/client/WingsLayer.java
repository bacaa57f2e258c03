/*
 * Render layer that draws the wing model for the chest-slot WingItem on each player. The
 * constructor bakes one WingsModel per WingType from the model set, relying on ClientSetup having
 * registered each of those layers. Render picks the model and texture by the item's type, poses
 * the model from the player's animation values, and draws it between its own pose push and pop.
 */
package com.ixvivo.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.ixvivo.WingItem;
import com.ixvivo.WingType;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** Chest-slot renderer that swaps wing models + texture with the equipped WingItem type. */
public class WingsLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

  /**
   * Filled for every WingType in the constructor, so the lookup in render never misses.
   */
  private final Map<WingType, WingsModel> models = new EnumMap<>(WingType.class);

  public WingsLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent, EntityModelSet set) {
    super(parent);
    for (WingType t : WingType.values()) {
      models.put(t, new WingsModel(set.m_171103_(WingsModel.layer(t)))); // m_171103_() es bakeLayer()
    }
  }

  @Override
  public void m_6494_(PoseStack ps, MultiBufferSource src, int light, AbstractClientPlayer player,
                      float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) { // m_6494_() es render()
    ItemStack stack = player.m_6844_(EquipmentSlot.CHEST); // m_6844_() es getItemBySlot()
    // Only the item class is checked, not isUsable, so worn-out wings are still drawn.
    if (!(stack.m_41720_() instanceof WingItem wi)) return;
    WingsModel model = models.get(wi.getType());

    ps.m_85836_(); // m_85836_() es pushPose()
    // Offset the wings onto the player's back.
    ps.m_252880_(0.0F, 0.0F, 0.125F); // m_252880_() es translate()
    // Poses the wings from the same limb, age and head values that the player model received this
    // frame.
    model.m_6973_(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

    // The texture is chosen per type, and the stack's foil flag carries the enchantment glint onto
    // the wings.
    VertexConsumer vc = ItemRenderer.m_115184_(src, RenderType.m_110431_(WingsModel.texture(wi.getType())),
        false, stack.m_41790_()); // m_41790_() es hasFoil()
    // Full-white RGBA leaves the texture colours unchanged.
    model.m_7695_(ps, vc, light, OverlayTexture.f_118083_, 1.0F,1.0F,1.0F,1.0F);

    // Popping restores the pose stack, so the back offset does not shift any later layer.
    ps.m_85849_(); // m_85849_() es popPose()
  }
}
