package com.bumptech.glide;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.internal.$Gson$Preconditions;

/**
 * Shrinker-merged helpers the app's code calls under this name: a and b read and write a
 * nullable Parcelable in a Binder parcel, d checks an argument.
 */
public final class d {
    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readTypedObject(creator);
    }

    public static void b(Parcel parcel, Parcelable value, int flags) {
        parcel.writeTypedObject(value, flags);
    }

    public static void d(boolean condition) {
        $Gson$Preconditions.checkArgument(condition);
    }
}
