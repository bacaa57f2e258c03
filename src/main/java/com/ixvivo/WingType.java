/*
 * Fixed set of four wing variants. Each one bundles a registry id, a durability, a rarity, two
 * flags and a repair-item supplier, which ModItems, WingItem and the client classes read.
 */
package com.ixvivo;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

public enum WingType {
    /**
     * ANGEL also supplies the creative tab icon. Each repair supplier defers the Items lookup
     * until a repair check calls it.
     */
    ANGEL("angel_wings", 432, Rarity.UNCOMMON, true, false, () -> Items.f_42454_),
    VAMPIRE("vampire_wings", 700, Rarity.RARE, true, false, () -> Items.f_42714_),
    INFERNAL("infernal_wings", 1100, Rarity.RARE, true, true, () -> Items.f_42585_),
    DRAGON("dragon_wings", 2000, Rarity.EPIC, true, true, () -> Items.f_42415_);

    public final String id;
    /**
     * Passed to the item properties in ModItems, while isUsable compares the damage value against
     * the stack's max damage.
     */
    public final int durability;
    public final Rarity rarity;
    public final boolean membrane;
    /**
     * Only INFERNAL and DRAGON set this flag, which makes ModItems add m_41486_() to their
     * properties.
     */
    public final boolean fireproof;
    public final Supplier<Item> repairItem;

    WingType(String id, int durability, Rarity rarity, boolean membrane, boolean fireproof,
             Supplier<Item> repair) {
        this.id = id;
        this.durability = durability;
        this.rarity = rarity;
        this.membrane = membrane;
        this.fireproof = fireproof;
        this.repairItem = repair;
    }
}
