/*
 * Represents a generic array type such as List<String>[] by its canonical component type, with
 * equality delegated to Gson's structural type comparison so it can equal any other
 * GenericArrayType with the same component.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Types;
import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable
{
	@Override public final boolean equals(Object o)
	{
		return o instanceof GenericArrayType && $Gson$Types.equals(this, (GenericArrayType)o);
	}

	@Override public final Type getGenericComponentType()
	{
		return componentType;
	}

	@Override public final int hashCode()
	{
		// Hashes only the component, matching equals, which compares components.
		return componentType.hashCode();
	}

	@Override public final String toString()
	{
		return $Gson$Types.typeToString(componentType) + "[]";
	}

	public final Type componentType;

	public GenericArrayTypeImpl(Type componentType)
	{
		Objects.requireNonNull(componentType);
		// Canonicalizing lets equal types built in different ways compare and hash alike.
		this.componentType = $Gson$Types.canonicalize(componentType);
	}
}
