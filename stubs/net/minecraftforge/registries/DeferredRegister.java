// Stand-in for Forge 47's DeferredRegister: fills its entries on its registry's RegisterEvent.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final Object registry;
    private final String modid;
    private final List<Runnable> fills = new ArrayList<>();

    private DeferredRegister(Object registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <T> DeferredRegister<T> create(Object registry, String modid) { return new DeferredRegister<>(registry, modid); }

    /**
     * A repeated name is accepted here, unlike Forge, which throws.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        RegistryObject<I> o = new RegistryObject<>(new ResourceLocation(modid, name));
        fills.add(() -> o.value = sup.get());
        return o;
    }

    public void register(IEventBus bus) {
        // Sets values only; no registry receives entries.
        bus.addListener(RegisterEvent.class, e -> { if (e.registry == registry) fills.forEach(Runnable::run); });
    }
}
