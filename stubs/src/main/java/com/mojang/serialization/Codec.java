// Stand-in for DataFixerUpper's Codec, over Gson's JSON.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.function.Function;

public record Codec<A>(Function<JsonElement, A> decode, Function<A, JsonElement> encode) {
    public static final Codec<Boolean> BOOL = new Codec<>(json -> {
        // Throws where DataFixerUpper codecs return an error DataResult.
        if (json.getAsJsonPrimitive().isBoolean()) return json.getAsBoolean();
        throw new JsonParseException("Not a boolean");
    }, JsonPrimitive::new);

    public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return new Codec<>(decode.andThen(to), from.andThen(encode));
    }
}
