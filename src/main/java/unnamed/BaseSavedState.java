/*
 * Base Parcelable for saved state that wraps the parent's saved state, with EMPTY_STATE marking
 * its absence: passing EMPTY_STATE stores null, and a null read back from a parcel yields
 * EMPTY_STATE, so a round trip keeps the marker.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
    public static final Parcelable.Creator<BaseSavedState> CREATOR = new StateCreator((byte) 1);
    public final Parcelable superState;

    public BaseSavedState(Parcelable superState) {
        // Null is rejected outright; callers with no parent state pass EMPTY_STATE.
        if (superState == null) {
            Assertions.fail("superState must not be null");
            throw null;
        }
        this.superState = superState == EMPTY_STATE ? null : superState;
    }

    public BaseSavedState() {
        this.superState = null;
    }

    public BaseSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable read = parcel.readParcelable(classLoader);
        this.superState = read == null ? EMPTY_STATE : read;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }
}
