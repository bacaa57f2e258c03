// Stand-in for Minecraft 1.20.1's PoseStack: a stack of translations.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() { poses.add(new float[3]); }

    public void m_85836_() { poses.add(last().clone()); }
    public void m_252880_(float x, float y, float z) { float[] t = last(); t[0] += x; t[1] += y; t[2] += z; }
    public void m_85849_() { poses.removeLast(); }
    /**
     * Here last returns a bare offset array, while Minecraft's returns a Pose holding matrices.
     */
    public float[] last() { return poses.getLast(); }
}
