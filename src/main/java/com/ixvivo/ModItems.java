/*
 * Registers one wing item per WingType and keeps an enum-keyed map from each type to its registry
 * handle, which the creative tab and its icon look up.
 */
package com.ixvivo;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, IxviVo.MODID);

    /**
     * EnumMap iterates in enum declaration order, so the tab lists ANGEL, VAMPIRE, INFERNAL and
     * DRAGON in that order.
     */
    public static final Map<WingType, RegistryObject<Item>> WINGS =
            new EnumMap<>(WingType.class);

    static {
        for (WingType t : WingType.values()) {
            // The supplier runs only when the registry fires. Each item gets m_41487_(1), its
            // type's durability and rarity, and m_41486_() only for fireproof types, which are
            // INFERNAL and DRAGON.
            WINGS.put(t, ITEMS.register(t.id, () -> {
                Item.Properties p = new Item.Properties()
                        .m_41487_(1)
                        .m_41503_(t.durability)
                        .m_41497_(t.rarity); // m_41497_ es rarity()
                if (t.fireproof) p.m_41486_();
                return new WingItem(t, p);
            }));
        }
    }
}
