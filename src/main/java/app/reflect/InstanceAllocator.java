/*
 * Picks a constructor-free allocation mechanism once, when the class loads, and exposes it as the
 * shared INSTANCE. Candidates are tried in a fixed order: sun.misc.Unsafe, then
 * ObjectStreamClass's hidden newInstance using the constructor id of Object, then
 * ObjectInputStream's hidden newInstance, and finally UnsupportedAllocator. Each step runs only if
 * every earlier lookup threw.
 */
package app.reflect;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Creates instances without calling a constructor, using the first mechanism the runtime offers.
public abstract class InstanceAllocator
{
	public abstract Object allocateInstance(Class paramClass) throws IllegalAccessException, InvocationTargetException;

	static
	{
		InstanceAllocator instanceAllocator;
		try
		{
			Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
			Field f = unsafeClass.getDeclaredField("theUnsafe");
			f.setAccessible(true);
			// theUnsafe is a static field, so get(null) reads it without an instance.
			Object unsafe = f.get(null);
			Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
			instanceAllocator = new UnsafeAllocator(unsafe, allocateInstance);
		}
		catch (Exception ignored) {
			try
			{
				Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
				getConstructorId.setAccessible(true);
				// The id of Object's constructor is fetched once here and reused for every
				// allocation, so only Object's constructor runs and fields of the created class
				// keep their default values.
				int constructorId = ((Integer)getConstructorId.invoke(null, Object.class)).intValue();
				Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
				newInstance.setAccessible(true);
				instanceAllocator = new ObjectStreamClassAllocator(newInstance, constructorId);
			}
			catch(Exception ignored2){
				try
				{
					Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
					newInstance.setAccessible(true);
					instanceAllocator = new ObjectInputStreamAllocator(newInstance);
				}
				catch(Exception ignored3){
		    		// Reached only when all three reflective lookups above have thrown.
		    		instanceAllocator = new UnsupportedAllocator();
				}
			}
		}

		// Assigning once after the whole chain keeps INSTANCE final and set exactly once.
		INSTANCE = instanceAllocator;
	}

	public static final InstanceAllocator INSTANCE;
}
