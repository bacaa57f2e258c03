// Stand-in for Minecraft 1.20.1's EntityModelSet: bakes the registered layer definitions.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    /**
     * The map is public and filled directly here, while Minecraft's is private and rebuilt from
     * LayerDefinitions on reload.
     */
    public final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition d = roots.get(location);
        if (d == null) throw new IllegalArgumentException("No model for layer " + location);
        return d.bakeRoot();
    }
}
