/*
 * Gson factory that returns one shared adapter for exactly two raw classes, such as a primitive
 * and its boxed class, and returns null for every other type so Gson moves on to its other
 * factories.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

public final class PairTypeFactory implements TypeAdapterFactory {

    /**
     * Only toString reads this; create behaves the same for every variant.
     */
    public final int variant;
    public final Class firstType;
    public final Class secondType;
    public final TypeAdapter adapter;

    public PairTypeFactory(Class first, Class second, TypeAdapter adapter, int variant) {
        this.variant = variant;
        this.firstType = first;
        this.secondType = second;
        this.adapter = adapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        // Classes are compared with ==, so a subclass of either listed class is not matched, and
        // the same adapter is returned whatever the generic arguments are.
        Class rawType = typeToken.getRawType();
        return (rawType == this.firstType || rawType == this.secondType) ? this.adapter : null;
    }

    @Override
    public final String toString() {
        // Variant 0 names the second type first.
        if (this.variant == 0) {
            return "Factory[type=" + this.secondType.getName() + "+" + this.firstType.getName() + ",adapter=" + this.adapter + "]";
        }
        return "Factory[type=" + this.firstType.getName() + "+" + this.secondType.getName() + ",adapter=" + this.adapter + "]";
    }
}
