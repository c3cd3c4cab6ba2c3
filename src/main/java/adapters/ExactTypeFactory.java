/*
 * Returns the one stored adapter for requests whose raw type matches the stored class, and null
 * otherwise, so Gson asks its next factory.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Matches one raw type to its adapter: variant 0 the exact type only, variant 1 the type and its
 * subtypes.
 */
public final class ExactTypeFactory implements TypeAdapterFactory {
    public final Class type;
    public final TypeAdapter adapter;
    public final int variant;

    public ExactTypeFactory(Class type, TypeAdapter adapter, int variant) {
        this.type = type;
        this.adapter = adapter;
        this.variant = variant;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class rawType = typeToken.getRawType();
        // Any variant other than 0 uses the subtype test. With type Number, an Integer request
        // matches under variant 1 but not under 0, which needs the identical Class.
        boolean matches = variant == 0 ? rawType == type : type.isAssignableFrom(rawType);
        return matches ? adapter : null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + type.getName() + ",adapter=" + adapter + "]";
    }
}
