package parcels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes a nullable Parcelable into a Binder parcel: a 0 for null, else a 1 and the value.
 */
public final class ParcelUtils {
    public static void writeTypedObject(Parcel parcel, Parcelable value, int flags) {
        parcel.writeTypedObject(value, flags);
    }
}
