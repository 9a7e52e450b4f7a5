/*
 * Static forwarders from parcel reads and writes to the play-services zzc helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.common.zzc;

/** play-services' parcel helpers (internal.common.zzc). */
public final class ParcelCodec {
    /**
     * Only static forwarders; it has no instances.
     */
    private ParcelCodec() {
    }

    /**
     * readParcelable and readTyped call the same helper, so they behave identically.
     */
    public static Parcelable readParcelable(Parcel in, Parcelable.Creator creator) {
        return zzc.zza(in, creator);
    }

    public static Parcelable readTyped(Parcel in, Parcelable.Creator creator) {
        return zzc.zza(in, creator);
    }

    public static void checkFullyRead(Parcel in) {
        zzc.zzb(in);
    }

    public static void writeValue(Parcel out, Parcelable value) {
        zzc.zzc(out, value);
    }
}
