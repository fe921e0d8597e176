// Stand-in for Apollib's ApollibCodecs.
package dev.worldgen.apollib.codec;

import com.google.gson.JsonObject;
import com.mojang.serialization.*;

public class ApollibCodecs {
    /** Reads field name of a JSON object; writes it with the comment beside it, under "//" + name. */
    public static <A> MapCodec<A> commented(Codec<A> codec, String name, String comment) {
        return () -> new Codec<>(json -> codec.decode().apply(json.getAsJsonObject().get(name)), value -> {
            JsonObject json = new JsonObject();
            json.addProperty("//" + name, comment);
            json.add(name, codec.encode().apply(value));
            return json;
        });
    }
}
