package runtime;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Kotlin's class reference as the view-model lookup reads it: the Java class, and Kotlin's names of
 * the JVM types Kotlin renames (kotlinNames.get(javaName) is null for any other class), taken from
 * kotlin.jvm.internal.ClassReference.
 */
public final class ClassReference {
    public static final Map kotlinNames = new HashMap();
    public final Class jClass;

    static {
        Class[] renamed = {boolean.class, byte.class, char.class, double.class, float.class, int.class, long.class, short.class,
                Boolean.class, Byte.class, Character.class, Double.class, Float.class, Integer.class, Long.class, Short.class,
                Object.class, String.class, CharSequence.class, Throwable.class, Cloneable.class, Number.class, Comparable.class,
                Enum.class, Annotation.class, Iterable.class, Iterator.class, Collection.class, List.class, Set.class,
                ListIterator.class, Map.class, Map.Entry.class};
        for (Class type : renamed) {
            kotlinNames.put(type.getName(), new kotlin.jvm.internal.ClassReference(type).getQualifiedName());
        }
    }

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }
}
