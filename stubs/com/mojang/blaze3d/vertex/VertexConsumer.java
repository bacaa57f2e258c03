// Stand-in for Minecraft 1.20.1's VertexConsumer: takes each cube drawn, at the pose it is drawn with.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.model.geom.ModelPart;

public interface VertexConsumer {
    void addCube(PoseStack pose, ModelPart.Cube cube);
}
