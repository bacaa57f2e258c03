// Stand-in for Minecraft 1.20.1's RenderType: a name and the texture it draws with.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    /** Fails on a texture that is not on the classpath, where the game would show the missing texture. */
    public static RenderType m_110431_(ResourceLocation texture) {
        if (RenderType.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null)
            throw new IllegalStateException("Missing texture " + texture);
        return new RenderType("armor_cutout_no_cull", texture);
    }

    public static RenderType armorEntityGlint() { return new RenderType("armor_entity_glint", null); }
}
