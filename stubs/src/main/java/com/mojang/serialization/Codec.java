package com.mojang.serialization;

import java.util.Arrays;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.LongStream;

/** Stand-in for DataFixerUpper's codec: turns a value into saved text and back. */
public interface Codec<A> {
    Codec<LongStream> LONG_STREAM = of(
            stream -> stream.mapToObj(Long::toString).collect(Collectors.joining(" ")),
            text -> Arrays.stream(text.trim().split(" +")).filter(word -> !word.isEmpty()).mapToLong(Long::parseLong)
    );

    /**
     * Works on plain strings, with no DynamicOps or DataResult, unlike DataFixerUpper's codecs.
     */
    String encode(A value);

    A decode(String text);

    static <A> Codec<A> of(Function<A, String> encoder, Function<String, A> decoder) {
        return new Codec<>() {
            public String encode(A value) {
                return encoder.apply(value);
            }

            public A decode(String text) {
                return decoder.apply(text);
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> encode(from.apply(value)), text -> to.apply(decode(text)));
    }
}
