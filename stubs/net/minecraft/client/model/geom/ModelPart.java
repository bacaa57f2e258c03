// Stand-in for Minecraft 1.20.1's ModelPart: a baked part that hands its cubes to the buffer.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelPart {
    public float x, f_104201_, z, f_104203_, f_104204_, f_104205_;
    public final List<Cube> cubes;
    public final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

    public ModelPart m_171324_(String name) {
        ModelPart p = children.get(name);
        if (p == null) throw new NoSuchElementException("Can't find part " + name);
        return p;
    }

    public void m_104306_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        pose.m_85836_();
        // Only the offset moves the pose: f_104203_, f_104204_ and f_104205_ are never read here.
        // Minecraft's render also rotates and scales the pose and skips parts that are not
        // visible.
        pose.m_252880_(x / 16, f_104201_ / 16, z / 16);
        for (Cube c : cubes) buffer.addCube(pose, c);
        for (ModelPart p : children.values()) p.m_104306_(pose, buffer, light, overlay, r, g, b, a);
        pose.m_85849_();
    }

    public record Cube(int u, int v, float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}
}
