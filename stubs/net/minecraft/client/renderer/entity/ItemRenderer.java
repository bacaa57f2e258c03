// Stand-in for Minecraft 1.20.1's ItemRenderer: the armour buffer, with the glint buffer beside it for foil.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class ItemRenderer {
    /**
     * noEntity is ignored here, while the game uses it to choose between two glint types.
     */
    public static VertexConsumer m_115184_(MultiBufferSource buffers, RenderType type, boolean noEntity, boolean foil) {
        VertexConsumer base = buffers.getBuffer(type);
        if (!foil) return base;
        VertexConsumer glint = buffers.getBuffer(RenderType.armorEntityGlint());
        return (pose, cube) -> { glint.addCube(pose, cube); base.addCube(pose, cube); };
    }
}
