package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * EMPTY_STATE stands for "no super state". Every other superState is written and read as given.
 */
public abstract class BaseSavedState implements Parcelable {
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
    public static final Parcelable.Creator<BaseSavedState> CREATOR = new StateCreator((byte) 1);
    public final Parcelable superState;

    /**
     * Null is rejected; EMPTY_STATE is stored as null.
     */
    public BaseSavedState(Parcelable parcelable) {
        if (parcelable == null) {
            Assertions.fail("superState must not be null");
            throw null;
        }
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    public BaseSavedState() {
        this.superState = null;
    }

    public BaseSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable readParcelable = parcel.readParcelable(classLoader);
        // A null read from the parcel becomes EMPTY_STATE rather than null.
        this.superState = readParcelable == null ? EMPTY_STATE : readParcelable;
    }

    @Override
    public final int describeContents() {
        // Holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
    }
}
