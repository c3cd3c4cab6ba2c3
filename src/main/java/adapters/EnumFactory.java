/*
 * Delegates every type request to Gson's built-in enum factory, which returns an adapter for enum
 * types and null for any other type. create never reads kind.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

/**
 * Adapters for enum types, made by Gson's own enum factory.
 */
public final class EnumFactory implements TypeAdapterFactory {
    public final int kind;

    public EnumFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        return TypeAdapters.ENUM_FACTORY.create(gson, typeToken);
    }
}
