// Stand-in for Fabric Loader: starts the mods' entrypoints named in fabric.mod.json.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Launch {
    /**
     * Only class-name string entrypoints work here; Fabric Loader also accepts object entries and
     * missing arrays.
     */
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints;
        try (Reader in = new InputStreamReader(Launch.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) { ((ModInitializer) create(name)).onInitialize(); }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) { ((ClientModInitializer) create(name)).onInitializeClient(); }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
