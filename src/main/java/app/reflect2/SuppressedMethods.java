/*
 * Looks up Throwable's public addSuppressed(Throwable) by reflection once, when the class loads,
 * and exposes it as a static field.
 */
package app.reflect2;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class SuppressedMethods {
    /**
     * Stays null if the scan below finds no matching method.
     */
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
        int index = 0;
        int length = methods.length;
        Method res = null;

        // Find addSuppressed(Throwable).
        while (index < length) {
            Method candidate = methods[index];
            if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
                Class<?>[] param = candidate.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(param, "it.parameterTypes");
                // A method matches only with exactly one parameter of type Throwable; any other
                // count compares null against Throwable.class and fails.
                if (Intrinsics.areEqual(param.length == 1 ? param[0] : null, Throwable.class)) {
                    res = candidate;
                    break;
                }
            }
            ++index;
        }

        // Assigned after the loop, so a break on the first match and a scan that finds nothing
        // both end here.
        addSuppressedMethod = res;
        int searchIndex = 0;

        for (int count = methods.length; searchIndex < count; ++searchIndex) {
            Method method = methods[searchIndex];
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
