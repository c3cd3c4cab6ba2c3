package runtime;

/**
 * Makes Kotlin class references (Reflection.getOrCreateKotlinClass) for the view-model lookup.
 */
public final class ClassReferences {
    private ClassReferences() {
    }

    public static ClassReference referenceOf(Class jClass) {
        return new ClassReference(jClass);
    }
}
