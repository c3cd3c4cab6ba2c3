package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.styles.ProgressSavedState;

/**
 * Creator shared by the app's saved states; kind picks the type: 22 ProgressSavedState.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Reads progress, then checked as 1 or 0, in the order writeToParcel wrote them.
        ProgressSavedState state = new ProgressSavedState(source);
        state.progress = source.readFloat();
        state.checked = source.readInt() == 1;
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProgressSavedState[size];
    }
}
