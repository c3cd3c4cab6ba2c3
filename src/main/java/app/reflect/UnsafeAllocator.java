/*
 * Creates an instance without running its constructors by invoking a stored allocateInstance
 * Method on a held Unsafe object.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Allocates through sun.misc.Unsafe.allocateInstance.
 */
public final class UnsafeAllocator extends InstanceAllocator {
    public final Object unsafe;
    public final Method allocateInstance;

    public UnsafeAllocator(Object unsafe, Method allocateInstance) {
        this.unsafe = unsafe;
        this.allocateInstance = allocateInstance;
    }

    @Override
    public final Object allocateInstance(Class paramClass) throws IllegalAccessException, InvocationTargetException {
        // Unlike the static variants, this call needs unsafe as its receiver; reflection
        // exceptions reach the caller unchanged.
        return allocateInstance.invoke(unsafe, paramClass);
    }
}
