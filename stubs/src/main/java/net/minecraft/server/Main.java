// Stand-in for a Minecraft server started under Fabric or NeoForge.
package net.minecraft.server;

import com.google.gson.*;
import dev.worldgen.lithostitched.api.event.AddWorldgenModifiersEvent;
import io.github.classgraph.*;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.structure.*;
import net.neoforged.fml.common.Mod;

public class Main {
    public static void main(String[] args) throws Exception {
        start().forEach(System.out::println);
    }

    /**
     * Unlike Minecraft's server Main, start() only seeds five village entries, runs classpath mod
     * entrypoints, loads structure tags and fires the modifier event, returning each village entry
     * as "id weight".
     */
    public static List<String> start() throws Exception {
        HolderLookup<Structure> structures = new HolderLookup<>();
        HolderLookup<StructureSet> sets = new HolderLookup<>();
        StructureSet villages = sets.register(BuiltinStructureSets.VILLAGES, new StructureSet(new ArrayList<>())).value();
        for (String type : List.of("plains", "desert", "savanna", "snowy", "taiga")) villages.structures().add(new StructureSet.StructureSelectionEntry(register(structures, "minecraft:village_" + type), 1));
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan()) {
            for (Resource json : scan.getResourcesWithPath("fabric.mod.json")) {
                for (JsonElement main : read(json).getAsJsonObject("entrypoints").getAsJsonArray("main")) ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
            }
            for (Resource toml : scan.getResourcesWithPath("META-INF/neoforge.mods.toml")) {
                for (ClassInfo type : scan.getClassesWithAnnotation(Mod.class)) {
                    if (toml.getContentAsString().contains("modId = \"" + type.loadClass().getAnnotation(Mod.class).value() + "\"")) type.loadClass().getConstructor().newInstance();
                }
            }
            for (Resource json : scan.getResourcesMatchingWildcard("data/*/tags/worldgen/structure/**.json")) {
                String[] path = json.getPath().split("/", 6);
                // Values must be plain structure ids; Minecraft's tag loader also accepts nested
                // #tags and objects with a required flag.
                List<Holder<Structure>> holders = read(json).getAsJsonArray("values").asList().stream().map(value -> register(structures, value.getAsString())).toList();
                structures.tags().put(TagKey.create(Registries.STRUCTURE, new ResourceLocation(path[1], path[5].replace(".json", ""))), new HolderSet.Named<>(holders));
            }
        }
        AddWorldgenModifiersEvent.EVENT.fire(new HolderLookup.Provider(Map.of(Registries.STRUCTURE, structures, Registries.STRUCTURE_SET, sets)));
        return villages.structures().stream().map(entry -> ((Holder.Reference<?>) entry.structure()).key().location() + " " + entry.weight()).toList();
    }

    static Holder<Structure> register(HolderLookup<Structure> structures, String id) {
        String[] parts = id.split(":");
        return structures.register(new ResourceKey<>(new ResourceLocation(parts[0], parts[1])), new Structure());
    }

    static JsonObject read(Resource json) throws Exception {
        return JsonParser.parseString(json.getContentAsString()).getAsJsonObject();
    }
}
