/*
 * Describes a generic type such as Map<String, Integer> created at runtime, keeping owner, raw
 * type and arguments in canonical form. The constructor validates and canonicalizes every part,
 * equality uses Gson's structural comparison so it can equal any ParameterizedType with the same
 * parts, and hashCode mixes the same three parts.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.$Gson$Preconditions;
import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
  @Override
  public final boolean equals(Object o) {
    return o instanceof ParameterizedType && $Gson$Types.equals(this, (ParameterizedType) o);
  }

  @Override
  public final Type[] getActualTypeArguments() {
    // Returns a copy so callers cannot change the stored arguments.
    return typeArguments.clone();
  }

  @Override
  public final Type getOwnerType() {
    return ownerType;
  }

  @Override
  public final Type getRawType() {
    return rawType;
  }

  @Override
  public final int hashCode() {
    // A null owner contributes 0 to the XOR.
    int hashCode =
        Arrays.hashCode(typeArguments)
            ^ rawType.hashCode()
            ^ (ownerType != null ? ownerType.hashCode() : 0);
    return hashCode;
  }

  @Override
  public final String toString() {
    int length = typeArguments.length;
    // With no arguments only the raw type is printed, for example List rather than List<>.
    if (length == 0) {
      return $Gson$Types.typeToString(rawType);
    }

    // Capacity guesses 30 characters per part, so two arguments reserve 90.
    StringBuilder stringBuilder = new StringBuilder((length + 1) * 30);
    stringBuilder.append($Gson$Types.typeToString(rawType));
    stringBuilder.append("<").append($Gson$Types.typeToString(typeArguments[0]));
    for (int i = 1; i < length; i++) {
      stringBuilder.append(", ").append($Gson$Types.typeToString(typeArguments[i]));
    }
    return stringBuilder.append(">").toString();
  }

  public final Type ownerType;
  public final Type rawType;
  public final Type[] typeArguments;

  public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
    // Require an owner type if the raw type needs it.
    Objects.requireNonNull(rawType);
    // Only Class raw types are checked: an inner class, nested and not static, needs an owner,
    // while a top-level or static nested class may have a null owner; otherwise checkArgument
    // throws IllegalArgumentException.
    if (rawType instanceof Class<?>) {
      Class<?> rawTypeAsClass = (Class<?>) rawType;
      boolean isStaticOrTopLevelClass =
          Modifier.isStatic(rawTypeAsClass.getModifiers())
              || rawTypeAsClass.getEnclosingClass() == null;
      $Gson$Preconditions.checkArgument(ownerType != null || isStaticOrTopLevelClass);
    }
    this.ownerType = ownerType == null ? null : $Gson$Types.canonicalize(ownerType);
    this.rawType = $Gson$Types.canonicalize(rawType);
    // Arguments are copied before checking, so later changes to the caller's array do not reach
    // this object, and each element is canonicalized in place in the copy.
    this.typeArguments = typeArguments.clone();
    for (int i = 0, length = this.typeArguments.length; i < length; i++) {
      Objects.requireNonNull(this.typeArguments[i]);
      // Primitive arguments such as int.class are rejected, since generics take only reference
      // types; a null argument has already thrown NullPointerException above.
      $Gson$Preconditions.checkArgument(!(this.typeArguments[i] instanceof Class<?>) || !((Class<?>) this.typeArguments[i]).isPrimitive());
      this.typeArguments[i] = $Gson$Types.canonicalize(this.typeArguments[i]);
    }
  }
}
