package app.reflect;

/**
 * Used when the runtime offers no way to allocate without a constructor.
 */
public final class UnsupportedAllocator extends InstanceAllocator {
    @Override
    public final Object allocateInstance(Class paramClass) {
        throw new UnsupportedOperationException("Cannot allocate " + paramClass);
    }
}
