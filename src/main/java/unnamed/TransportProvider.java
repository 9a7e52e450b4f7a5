package unnamed;

import com.google.android.gms.common.api.Api;

/** The options of a play-services API without options. */
public final class TransportProvider {
    public static final Api.ApiOptions.NoOptions factory = Api.ApiOptions.NO_OPTIONS;

    private TransportProvider() {
    }
}
