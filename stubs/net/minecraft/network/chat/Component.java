// Stand-in for Minecraft 1.20.1's Component: a translatable text, read from the loaded lang files.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String key) {
    /** The language's texts by key, filled by the host from each mod's en_us.json. */
    public static final Map<String, String> LANG = new HashMap<>();

    public static Component m_237115_(String key) { return new Component(key); }

    public String getString() { return LANG.getOrDefault(key, key); }
}
