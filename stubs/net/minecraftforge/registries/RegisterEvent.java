// Stand-in for Forge 47's RegisterEvent: posted on the mod bus once per registry.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, this offers no register methods or registry key getter.
 */
public class RegisterEvent extends Event {
    final Object registry;

    public RegisterEvent(Object registry) { this.registry = registry; }
}
