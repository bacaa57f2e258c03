// Stand-in for Forge 47's mod loading: the start of the mods on the classpath, as Forge does it.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static boolean loaded;

    private ModLoader() {}

    /**
     * Once a run: in each mod file (a classpath root with META-INF/mods.toml) constructs the @Mod class with
     * the mod bus and subscribes its @Mod.EventBusSubscriber classes for this dist; then posts the registry
     * events and, on a client, reads the mod's lang file and posts the renderer events.
     */
    public static synchronized void load(Dist dist) throws Exception {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (String n : files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class")).toList())
                    classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, loader));
            }
            for (Class<?> c : classes) {
                Mod mod = c.getAnnotation(Mod.class);
                if (mod == null) continue;
                c.getDeclaredConstructor().newInstance();
                for (Class<?> s : classes) {
                    Mod.EventBusSubscriber sub = s.getAnnotation(Mod.EventBusSubscriber.class);
                    // An empty modid matches no mod here, while Forge falls back to the mod's own
                    // id.
                    if (sub != null && sub.modid().equals(mod.value()) && Arrays.asList(sub.value()).contains(dist))
                        (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(s);
                }
                if (dist == Dist.CLIENT) {
                    try (var in = loader.getResourceAsStream("assets/" + mod.value() + "/lang/en_us.json")) {
                        Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"").matcher(new String(in.readAllBytes()));
                        while (m.find()) Component.LANG.put(m.group(1), m.group(2));
                    }
                }
            }
        }
        // Only these two registries get a RegisterEvent here; Forge posts one per registry.
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(Registries.f_279569_));
        if (dist == Dist.CLIENT) {
            Minecraft mc = Minecraft.m_91087_();
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(mc.entityModels));
            modBus.post(new EntityRenderersEvent.AddLayers(mc.playerRenderers, mc.entityModels));
        }
    }
}
