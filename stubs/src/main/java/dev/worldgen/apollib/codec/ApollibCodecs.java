// Stand-in for Apollib's ApollibCodecs.
package dev.worldgen.apollib.codec;

import com.google.gson.JsonObject;
import com.mojang.serialization.*;

public class ApollibCodecs {
    public static <A> MapCodec<A> commented(Codec<A> codec, String name, String comment) {
        return () -> new Codec<>(json -> codec.decode().apply(json.getAsJsonObject().get(name)), value -> {
            JsonObject json = new JsonObject();
            json.addProperty("//" + name, comment);
            json.add(name, codec.encode().apply(value));
            return json;
        });
    }
}
