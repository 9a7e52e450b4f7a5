package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

/** Run where the process starts (main screen, tracking service) before the first server call. */
public final class AppInitializer {
    private AppInitializer() {
    }

    /** Updates the TLS security provider through Google Play services where they are present. */
    public static void initialize(Context context) {
        try {
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            Log.i("TraSCH", "ProviderInstaller: " + e);
        }
    }
}
