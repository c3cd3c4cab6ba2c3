/*
 * Creates an instance by invoking a stored static newInstance method with the requested class and
 * Object.class.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Allocates through ObjectInputStream.newInstance, running Object's constructor only.
 */
public final class ObjectInputStreamAllocator extends InstanceAllocator {
    public final Method newInstance;

    public ObjectInputStreamAllocator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    public final Object allocateInstance(Class paramClass) throws IllegalAccessException, InvocationTargetException {
        // A null receiver works only for a static Method; reflection exceptions reach the caller
        // unchanged.
        return newInstance.invoke(null, paramClass, Object.class);
    }
}
