/*
 * Server-side record of players with wing flight engaged, in a synchronized WeakHashMap so entries
 * don't keep discarded Player objects reachable. Only true is ever stored: passing false removes
 * the entry, so an absent player reads as not flying.
 */
package com.ixvivo;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

/**
 * Tracks which players have wing flight engaged on the server.
 */
public final class WingsFlightState {

    private static final Map<Player, Boolean> FLYING = Collections.synchronizedMap(new WeakHashMap<>());

    private WingsFlightState() {
    }

    public static boolean isFlying(Player player) {
        return FLYING.getOrDefault(player, false);
    }

    public static void setFlying(Player player, boolean flying) {
        if (flying) {
            FLYING.put(player, true);
        } else {
            FLYING.remove(player);
        }
    }
}
