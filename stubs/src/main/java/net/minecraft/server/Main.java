// Stand-in for a Minecraft server under Fabric or NeoForge: starts the mods, builds the registries, fires the event.
package net.minecraft.server;

import com.google.gson.*;
import dev.worldgen.lithostitched.api.event.AddWorldgenModifiersEvent;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.fabricmc.api.ModInitializer;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.structure.*;
import net.neoforged.fml.common.Mod;

public class Main {
    private static final ClassLoader LOADER = Main.class.getClassLoader();
    private static final Pattern STRUCTURE_TAG = Pattern.compile("([^/]+)/tags/worldgen/structure/(.+)\\.json");

    public static void main(String[] args) throws Exception {
        start().forEach(System.out::println);
    }

    /** Starts the mods, fires the event and returns the villages set as lines "id weight". */
    public static List<String> start() throws Exception {
        for (Path json : resources("fabric.mod.json")) {
            for (JsonElement main : read(json).getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) LOADER.loadClass(main.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
        for (Path toml : resources("META-INF/neoforge.mods.toml")) {
            Path root = toml.getParent().getParent();
            for (Path file : walk(root)) {
                String name = root.relativize(file).toString().replace('/', '.');
                if (!name.endsWith(".class")) continue;
                Class<?> type = LOADER.loadClass(name.substring(0, name.length() - 6));
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && Files.readString(toml).contains("modId = \"" + mod.value() + "\"")) type.getConstructor().newInstance();
            }
        }
        HolderLookup<Structure> structures = new HolderLookup<>(new HashMap<>(), new HashMap<>());
        HolderLookup<StructureSet> sets = new HolderLookup<>(new HashMap<>(), new HashMap<>());
        StructureSet villages = sets.register(BuiltinStructureSets.VILLAGES, new StructureSet(new ArrayList<>())).value();
        for (String type : List.of("plains", "desert", "savanna", "snowy", "taiga")) {
            villages.structures().add(new StructureSet.StructureSelectionEntry(register(structures, "minecraft:village_" + type), 1));
        }
        for (Path data : resources("data")) {
            for (Path file : walk(data)) {
                Matcher tag = STRUCTURE_TAG.matcher(data.relativize(file).toString());
                if (!tag.matches()) continue;
                List<Holder<Structure>> holders = new ArrayList<>();
                for (JsonElement value : read(file).getAsJsonArray("values")) holders.add(register(structures, value.getAsString()));
                structures.tags().put(TagKey.create(Registries.STRUCTURE, Identifier.fromNamespaceAndPath(tag.group(1), tag.group(2))), new HolderSet.Named<>(holders));
            }
        }
        AddWorldgenModifiersEvent.EVENT.fire(new HolderLookup.Provider(Map.of(Registries.STRUCTURE, structures, Registries.STRUCTURE_SET, sets)));
        return villages.structures().stream().map(entry -> ((Holder.Reference<?>) entry.structure()).key().location() + " " + entry.weight()).toList();
    }

    private static Holder<Structure> register(HolderLookup<Structure> structures, String id) {
        String[] parts = id.split(":", 2);
        return structures.register(new ResourceKey<>(Identifier.fromNamespaceAndPath(parts[0], parts[1])), new Structure());
    }

    /** The class path's resources of that name, in folders or, through a zip file system, in jars. */
    private static List<Path> resources(String name) throws Exception {
        List<Path> paths = new ArrayList<>();
        for (URL url : Collections.list(LOADER.getResources(name))) {
            URI uri = url.toURI();
            try {
                if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException open) {
            }
            paths.add(Path.of(uri));
        }
        return paths;
    }

    private static List<Path> walk(Path root) throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            return files.toList();
        }
    }

    private static JsonObject read(Path json) throws Exception {
        return JsonParser.parseString(Files.readString(json)).getAsJsonObject();
    }
}
