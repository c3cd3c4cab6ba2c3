/*
 * Creates an instance by invoking a stored static newInstance method with the requested class and
 * a constructor id fixed when the allocator is built.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Allocates through ObjectStreamClass.newInstance with Object's constructor id.
 */
public final class ObjectStreamClassAllocator extends InstanceAllocator {
    public final Method newInstance;
    public final int constructorId;

    public ObjectStreamClassAllocator(Method newInstance, int constructorId) {
        this.newInstance = newInstance;
        this.constructorId = constructorId;
    }

    @Override
    public final Object allocateInstance(Class paramClass) throws IllegalAccessException, InvocationTargetException {
        // The int id is boxed to Integer for invoke, and the null receiver requires a static
        // Method.
        return newInstance.invoke(null, paramClass, constructorId);
    }
}
