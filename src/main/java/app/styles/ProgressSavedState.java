/*
 * Saved view state that carries a float progress and a checked flag on top of the superclass
 * state. writeToParcel appends them after that state, progress first, then checked as an int 1 or
 * 0.
 */
package app.styles;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcel.ParcelableCreator;

public final class ProgressSavedState extends View.BaseSavedState {

    public static final Creator<ProgressSavedState> CREATOR = new ParcelableCreator(22);
    public float progress;
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(this.progress);
        dest.writeInt(this.checked ? 1 : 0);
    }
    public boolean checked;
    public ProgressSavedState(Parcel source) {
        super(source);
    }

    public ProgressSavedState(Parcelable superState) {
        super(superState);
    }
}
