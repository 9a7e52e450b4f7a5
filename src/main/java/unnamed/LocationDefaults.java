package unnamed;

import com.google.android.gms.common.api.GoogleApi;

/** The default settings of a play-services client. */
public final class LocationDefaults {
    public static final GoogleApi.Settings DEFAULTS = GoogleApi.Settings.DEFAULT_SETTINGS;

    private LocationDefaults() {
    }
}
