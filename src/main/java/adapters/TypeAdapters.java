package adapters;

import static com.google.gson.internal.bind.TypeAdapters.*;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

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

/**
 * Static fields initialize in declaration order when the class loads. Each factory and adapter is
 * built once and then shared.
 */
public abstract class TypeAdapters {
    /**
     * nullSafe() makes JSON null read as null and a null value write as JSON null, without
     * reaching the wrapped adapter.
     */
    public static final ExactTypeFactory classFactory = newFactory(Class.class, CLASS.nullSafe());
    public static final ExactTypeFactory bitSetFactory = newFactory(BitSet.class, BIT_SET.nullSafe());
    public static final PairTypeFactory booleanFactory = newPrimitivePairFactory(Boolean.TYPE, Boolean.class, BOOLEAN);
    public static final TypeAdapter booleanAdapter = BOOLEAN_AS_STRING;
    public static final PairTypeFactory byteFactory = newPrimitivePairFactory(Byte.TYPE, Byte.class, BYTE);
    public static final PairTypeFactory shortFactory = newPrimitivePairFactory(Short.TYPE, Short.class, SHORT);
    public static final PairTypeFactory integerFactory = newPrimitivePairFactory(Integer.TYPE, Integer.class, INTEGER);
    public static final ExactTypeFactory atomicIntegerFactory = newFactory(AtomicInteger.class, ATOMIC_INTEGER.nullSafe());
    public static final ExactTypeFactory atomicBooleanFactory = newFactory(AtomicBoolean.class, ATOMIC_BOOLEAN.nullSafe());
    public static final ExactTypeFactory atomicIntegerArrayFactory = newFactory(AtomicIntegerArray.class, ATOMIC_INTEGER_ARRAY.nullSafe());
    public static final TypeAdapter numberFactory = LONG;
    public static final PairTypeFactory characterFactory = newPrimitivePairFactory(Character.TYPE, Character.class, CHARACTER);
    /**
     * Declared above stringFactory, which reads it while the class initializes.
     */
    private static final TypeAdapter stringAdapter = STRING;
    public static final TypeAdapter bigDecimalFactory = BIG_DECIMAL;
    public static final TypeAdapter bigIntegerFactory = BIG_INTEGER;
    public static final TypeAdapter lazyNumberFactory = LAZILY_PARSED_NUMBER;
    public static final ExactTypeFactory stringFactory = newFactory(String.class, stringAdapter);
    public static final ExactTypeFactory stringBuilderFactory = newFactory(StringBuilder.class, STRING_BUILDER);
    public static final ExactTypeFactory stringBufferFactory = newFactory(StringBuffer.class, STRING_BUFFER);
    public static final ExactTypeFactory urlFactory = newFactory(URL.class, URL);
    public static final ExactTypeFactory uriFactory = newFactory(URI.class, URI);
    /**
     * Passes variant 1 directly instead of the 0 that newFactory always supplies.
     */
    public static final ExactTypeFactory inetAddressFactory = new ExactTypeFactory(InetAddress.class, INET_ADDRESS, 1);
    public static final ExactTypeFactory uuidFactory = newFactory(UUID.class, UUID);
    public static final ExactTypeFactory currencyFactory = newFactory(Currency.class, CURRENCY.nullSafe());
    /**
     * Calendar and GregorianCalendar share one adapter. Variant 1 makes toString print
     * "java.util.Calendar+java.util.GregorianCalendar".
     */
    public static final PairTypeFactory calendarFactory = new PairTypeFactory(Calendar.class, GregorianCalendar.class, CALENDAR, 1);
    public static final ExactTypeFactory localeFactory = newFactory(Locale.class, LOCALE);
    public static final TypeAdapter jsonElementAdapter = JSON_ELEMENT;
    public static final ExactTypeFactory jsonElementFactory = new ExactTypeFactory(JsonElement.class, jsonElementAdapter, 1);
    public static final TypeAdapterFactory enumFactory = ENUM_FACTORY;

    /**
     * Always uses variant 0.
     */
    public static ExactTypeFactory newFactory(Class cls, TypeAdapter typeAdapter) {
        return new ExactTypeFactory(cls, typeAdapter, 0);
    }

    /**
     * Pass the primitive class first and the wrapper second. With variant 0, toString prints the
     * wrapper first, e.g. "java.lang.Integer+int".
     */
    public static PairTypeFactory newPrimitivePairFactory(Class cls, Class cls2, TypeAdapter typeAdapter) {
        return new PairTypeFactory(cls, cls2, typeAdapter, 0);
    }
}
