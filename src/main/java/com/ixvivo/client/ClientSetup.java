/*
 * Client-only mod-bus hooks that first register one model layer definition per WingType and then
 * add a WingsLayer to every player renderer. The second step relies on the first, because
 * WingsLayer bakes each type's layer from the model set.
 */
package com.ixvivo.client;

import com.ixvivo.WingType;
import com.ixvivo.IxviVo;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = IxviVo.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions e) {
        for (WingType t : WingType.values()) {
            // Both the key and the definition come from WingsModel for the same type, matching the
            // keys that WingsLayer later bakes.
            e.registerLayerDefinition(WingsModel.layer(t), () -> WingsModel.createLayer(t));
        }
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers e) {
        // Se obtiene el renderer del jugador para cada skin
        for (var skin : e.getSkins()) {
            try {
                // The getSkin method is looked up by the runtime class of the skin key and then
                // invoked on this event.
                Object renderer = e.getClass().getMethod("getSkin", skin.getClass()).invoke(e, skin);
                if (renderer instanceof PlayerRenderer pr) {
                    // m_115326_() es addLayer()
                    pr.m_115326_(new WingsLayer(pr, e.getEntityModels()));
                }
            } catch (ReflectiveOperationException ex) {
                // Any reflection failure is rethrown unchecked, which stops client setup instead
                // of leaving players without the wing layer.
                throw new RuntimeException("No se pudo obtener el PlayerRenderer para las alas", ex);
            }
        }
    }
}
