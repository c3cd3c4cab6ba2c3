/*
 * Describes a wildcard type argument, ? extends T or ? super T, reduced to exactly one upper bound
 * and at most one lower bound. The constructor checks and canonicalizes the array inputs; a lower
 * bound forces the upper bound to Object, and equality, hashing and printing all read the two
 * fields.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.$Gson$Preconditions;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl implements WildcardType, Serializable {
  @Override
  public final boolean equals(Object o) {
    return o instanceof WildcardType && $Gson$Types.equals(this, (WildcardType) o);
  }

  @Override
  public final Type[] getLowerBounds() {
    // Without a lower bound a shared empty array constant is returned.
    return lowerBound != null ? new Type[] {lowerBound} : AnalyticsLogger.EMPTY_TYPE_ARRAY;
  }

  @Override
  public final Type[] getUpperBounds() {
    return new Type[] {upperBound};
  }

  @Override
  public final int hashCode() {
    // An absent lower bound hashes as 1, so a bare ? hashes as 1 XOR (31 plus the hash of
    // Object.class).
    int lowerBoundHashCode =
        lowerBound != null ? (31 + lowerBound.hashCode()) : 1;
    int upperBoundHashCode = 31 + upperBound.hashCode();
    return lowerBoundHashCode ^ upperBoundHashCode;
  }

  @Override
  public final String toString() {
    // A lower bound takes precedence, then an Object upper bound prints as a bare ?, and anything
    // else as ? extends.
    if (lowerBound != null) {
      return "? super " + $Gson$Types.typeToString(lowerBound);
    } else if (upperBound == Object.class) {
      return "?";
    } else {
      return "? extends " + $Gson$Types.typeToString(upperBound);
    }
  }

  public final Type lowerBound;

  public final Type upperBound;

  public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
    // More than one lower bound, or anything but one upper bound, throws IllegalArgumentException.
    $Gson$Preconditions.checkArgument(lowerBounds.length <= 1);
    $Gson$Preconditions.checkArgument(upperBounds.length == 1);
    if (lowerBounds.length == 1) {
      Objects.requireNonNull(lowerBounds[0]);
      $Gson$Preconditions.checkArgument(!(lowerBounds[0] instanceof Class<?>) || !((Class<?>) lowerBounds[0]).isPrimitive());
      // With a lower bound the upper must be Object, as in ? super Integer, whose upper bound is
      // Object.
      $Gson$Preconditions.checkArgument(upperBounds[0] == Object.class);
      lowerBound = $Gson$Types.canonicalize(lowerBounds[0]);
      upperBound = Object.class;
    } else {
      Objects.requireNonNull(upperBounds[0]);
      // Primitive bounds are rejected in both branches, and a null bound throws
      // NullPointerException first.
      $Gson$Preconditions.checkArgument(!(upperBounds[0] instanceof Class<?>) || !((Class<?>) upperBounds[0]).isPrimitive());
      lowerBound = null;
      upperBound = $Gson$Types.canonicalize(upperBounds[0]);
    }
  }
}
