// Stand-in for Minecraft 1.20.1's EquipmentSlot: the slots used here.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, CHEST }
