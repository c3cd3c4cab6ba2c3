/*
 * Adapts one JSON type by delegating read and write to a built-in Gson adapter chosen once in the
 * constructor from kind.
 */
package b3;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Shrinker-merged type adapter: kind picks Gson's own adapter, which does the reading and
 * writing.
 */
public final class k_2 extends TypeAdapter {
    public final int kind;
    public final TypeAdapter adapter;

    public k_2(int kind) {
        this.kind = kind;
        // Kinds 3 and 4 have no case, so they fall to the default and get the AtomicBoolean
        // adapter, as do 0, 28 and any other unlisted value. For example, new k_2(2) reads a JSON
        // number as a Long, while new k_2(3) reads a JSON boolean into an AtomicBoolean.
        switch (kind) {
            case 1: adapter = TypeAdapters.ATOMIC_INTEGER_ARRAY; break;
            case 2: adapter = TypeAdapters.LONG; break;
            case 5: adapter = TypeAdapters.CHARACTER; break;
            case 6: adapter = TypeAdapters.STRING; break;
            case 7: adapter = TypeAdapters.BIG_DECIMAL; break;
            case 8: adapter = TypeAdapters.BIG_INTEGER; break;
            case 9: adapter = TypeAdapters.LAZILY_PARSED_NUMBER; break;
            case 10: adapter = TypeAdapters.STRING_BUILDER; break;
            case 11: adapter = TypeAdapters.CLASS; break;
            case 12: adapter = TypeAdapters.STRING_BUFFER; break;
            case 13: adapter = TypeAdapters.URL; break;
            case 14: adapter = TypeAdapters.URI; break;
            case 15: adapter = TypeAdapters.INET_ADDRESS; break;
            case 16: adapter = TypeAdapters.UUID; break;
            case 17: adapter = TypeAdapters.CURRENCY; break;
            case 18: adapter = TypeAdapters.CALENDAR; break;
            case 19: adapter = TypeAdapters.LOCALE; break;
            case 20: adapter = TypeAdapters.JSON_ELEMENT; break;
            case 21: adapter = TypeAdapters.BIT_SET; break;
            case 22: adapter = TypeAdapters.BOOLEAN; break;
            case 23: adapter = TypeAdapters.BOOLEAN_AS_STRING; break;
            case 24: adapter = TypeAdapters.BYTE; break;
            case 25: adapter = TypeAdapters.SHORT; break;
            case 26: adapter = TypeAdapters.INTEGER; break;
            case 27: adapter = TypeAdapters.ATOMIC_INTEGER; break;
            default: adapter = TypeAdapters.ATOMIC_BOOLEAN;
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Null handling and malformed-input errors are those of the chosen Gson adapter; this
        // class adds no checks.
        return adapter.read(in);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // The value must match the chosen adapter's type; writing a String through the LONG
        // adapter, for example, fails with a ClassCastException.
        adapter.write(out, value);
    }
}
