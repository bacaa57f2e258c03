/*
 * Sets up the mod: it declares the mod id and a deferred register for creative tabs that holds one
 * tab, and its constructor attaches the item and tab registers to the mod event bus before calling
 * WingsNetwork.register(). The tab reads ModItems.WINGS only inside its icon supplier and display
 * callback, so the registered items are looked up when the tab is built, not when this class
 * loads.
 */
package com.ixvivo;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod(IxviVo.MODID)
public class IxviVo {
    public static final String MODID = "ixvivo";

    /**
     * Holds the single wings tab. Its icon is the ANGEL item, and its list walks every value of
     * ModItems.WINGS. Neither exists until the constructor attaches this register to the bus.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, IxviVo.MODID);

    // Creative tab listing every wing item.
    public static final RegistryObject<CreativeModeTab> TAB =
            TABS.register("wings",
                    () -> CreativeModeTab.builder()
                            // m_257941_() es title()
                            .m_257941_(Component.m_237115_("itemGroup.ixvivo"))
                            // m_257737_() es icon()
                            .m_257737_(() -> new ItemStack(ModItems.WINGS.get(WingType.ANGEL).get()))
                            // m_257501_() es displayItems()
                            .m_257501_((params, out) ->
                                    ModItems.WINGS.values().forEach(r -> out.m_246326_(r.get()))) // m_246326_() es accept()
                            // m_257652_() es build()
                            .m_257652_()
            );

    public IxviVo() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Reading ModItems.ITEMS first initializes ModItems, whose static block queues one entry
        // per wing type, so every wing is already queued when the register is attached.
        ModItems.ITEMS.register(bus);
        TABS.register(bus);
        WingsNetwork.register();
    }
}
