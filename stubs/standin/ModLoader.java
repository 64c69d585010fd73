// Stand-in host for Forge 1.19.2 (not its code): loads the mod once per run, as the game's loader would.
package standin;

import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {

    private static String loadedModId;

    private ModLoader() {
    }

    /**
     * Reads META-INF/mods.toml, registers the mod's @Mod.EventBusSubscriber classes that run on this
     * side, builds its @Mod class, then posts the registry and attribute events (and on the client
     * the setup and overlay events). Later calls only return the mod id.
     */
    public static synchronized String load(Dist side) throws Exception {
        if (loadedModId != null) return loadedModId;
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml");
        Matcher id = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!id.find()) throw new IllegalStateException("No modId in " + toml);
        String modId = id.group(1);

        IEventBus modBus = new EventBus();
        Class<?> modClass = null;
        for (Class<?> type : classesBeside(toml.toURI(), loader)) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) modClass = type;
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Forge falls back to the owning mod's id when modid is left out; here a class that
            // leaves modid out is never registered, since its default never equals the mod id.
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(side)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class");

        new FMLJavaModLoadingContext(modBus);
        modClass.getConstructor().newInstance();
        // Forge posts a RegisterEvent for each registry; this loader posts a single one.
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        // Forge also posts FMLCommonSetupEvent on both sides; this loader posts none.
        if (side == Dist.CLIENT) {
            FMLClientSetupEvent setup = new FMLClientSetupEvent();
            modBus.post(setup);
            setup.runQueuedWork();
            modBus.post(new RegisterGuiOverlaysEvent(modId, Minecraft.m_91087_().overlays));
        }
        return loadedModId = modId;
    }

    /** The classes in the folder that holds META-INF/mods.toml, sorted by name, not yet initialised. */
    private static List<Class<?>> classesBeside(URI toml, ClassLoader loader) throws Exception {
        Path root = Path.of(toml).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            List<String> names = files.map(path -> root.relativize(path).toString())
                    .filter(name -> name.endsWith(".class") && !name.contains("-"))
                    .map(name -> name.substring(0, name.length() - 6).replace('/', '.'))
                    .sorted().toList();
            List<Class<?>> classes = new ArrayList<>();
            for (String name : names) classes.add(Class.forName(name, false, loader));
            return classes;
        }
    }
}
