/*
 * Static set of Gson factories and adapters for JDK and Gson types, all built once when the class
 * initializes. The two helpers fix the variant at 0: newFactory wraps one class, and
 * newPrimitivePairFactory pairs a primitive TYPE with its boxed class so both resolve to one
 * adapter. Some adapters are wrapped with Gson's nullSafe(), which writes JSON null for a null
 * value and reads JSON null as null without calling the inner adapter. The others are passed as
 * they are, so each of those must handle null itself.
 */
package adapters;

import b3.k_2;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {
    public static final ExactTypeFactory classFactory = newFactory(Class.class, new k_2(11).nullSafe());
    public static final ExactTypeFactory bitSetFactory = newFactory(BitSet.class, new k_2(21).nullSafe());
    /**
     * With variant 0, toString names the boxed class first, for example
     * "Factory[type=java.lang.Boolean+boolean,adapter=...]".
     */
    public static final PairTypeFactory booleanFactory = newPrimitivePairFactory(Boolean.TYPE, Boolean.class, new k_2(22));
    public static final k_2 booleanAdapter = new k_2(23);
    public static final PairTypeFactory byteFactory = newPrimitivePairFactory(Byte.TYPE, Byte.class, new k_2(24));
    public static final PairTypeFactory shortFactory = newPrimitivePairFactory(Short.TYPE, Short.class, new k_2(25));
    public static final PairTypeFactory integerFactory = newPrimitivePairFactory(Integer.TYPE, Integer.class, new k_2(26));
    public static final ExactTypeFactory atomicIntegerFactory = newFactory(AtomicInteger.class, new k_2(27).nullSafe());
    public static final ExactTypeFactory atomicBooleanFactory = newFactory(AtomicBoolean.class, new k_2(28).nullSafe());
    public static final ExactTypeFactory atomicIntegerArrayFactory = newFactory(AtomicIntegerArray.class, new k_2(1).nullSafe());
    public static final k_2 numberFactory = new k_2(2);
    public static final PairTypeFactory characterFactory = newPrimitivePairFactory(Character.TYPE, Character.class, new k_2(5));
    /**
     * Static fields initialize in textual order, so this and jsonElementAdapter must stay declared
     * above the factories that use them.
     */
    private static final k_2 stringAdapter = new k_2(6);
    public static final k_2 bigDecimalFactory = new k_2(7);
    public static final k_2 bigIntegerFactory = new k_2(8);
    public static final k_2 lazyNumberFactory = new k_2(9);
    public static final ExactTypeFactory stringFactory = newFactory(String.class, stringAdapter);
    public static final ExactTypeFactory stringBuilderFactory = newFactory(StringBuilder.class, new k_2(10));
    public static final ExactTypeFactory stringBufferFactory = newFactory(StringBuffer.class, new k_2(12));
    public static final ExactTypeFactory urlFactory = newFactory(URL.class, new k_2(13));
    public static final ExactTypeFactory uriFactory = newFactory(URI.class, new k_2(14));
    /**
     * Built directly with variant 1 instead of the 0 that newFactory supplies.
     */
    public static final ExactTypeFactory inetAddressFactory = new ExactTypeFactory(InetAddress.class, new k_2(15), 1);
    public static final ExactTypeFactory uuidFactory = newFactory(UUID.class, new k_2(16));
    public static final ExactTypeFactory currencyFactory = newFactory(Currency.class, new k_2(17).nullSafe());
    /**
     * Variant 1 makes toString give
     * "Factory[type=java.util.Calendar+java.util.GregorianCalendar,...]". Because create compares
     * with ==, only those two exact classes are matched and not other Calendar subclasses.
     */
    public static final PairTypeFactory calendarFactory = new PairTypeFactory(Calendar.class, GregorianCalendar.class, new k_2(18), 1);
    public static final ExactTypeFactory localeFactory = newFactory(Locale.class, new k_2(19));
    public static final k_2 jsonElementAdapter = new k_2(20);
    public static final ExactTypeFactory jsonElementFactory = new ExactTypeFactory(JsonElement.class, jsonElementAdapter, 1);
    public static final EnumFactory enumFactory = new EnumFactory(2);

    public static ExactTypeFactory newFactory(Class cls, TypeAdapter typeAdapter) {
        return new ExactTypeFactory(cls, typeAdapter, 0);
    }

    public static PairTypeFactory newPrimitivePairFactory(Class cls, Class cls2, TypeAdapter typeAdapter) {
        return new PairTypeFactory(cls, cls2, typeAdapter, 0);
    }
}
