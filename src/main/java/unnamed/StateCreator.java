package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** BaseSavedState.CREATOR: only the empty state (no super state) can be read back. */
public final class StateCreator implements Parcelable.ClassLoaderCreator<BaseSavedState> {
    /** kind: the merged lambda class's case (1 for this creator). */
    public StateCreator(byte kind) {
    }

    @Override
    public BaseSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        if (parcel.readParcelable(classLoader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return BaseSavedState.EMPTY_STATE;
    }

    @Override
    public BaseSavedState createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public BaseSavedState[] newArray(int size) {
        return new BaseSavedState[size];
    }
}
