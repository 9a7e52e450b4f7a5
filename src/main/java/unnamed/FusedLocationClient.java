package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

/**
 * The fused location provider client under the code's name. The code builds it with the API,
 * options and settings the real client is built with; the client LocationServices gives does the
 * work.
 */
public final class FusedLocationClient {
    public static final Api<Api.ApiOptions.NoOptions> API = LocationServices.API;
    private final FusedLocationProviderClient client;

    public FusedLocationClient(Context context, Api<Api.ApiOptions.NoOptions> api, Api.ApiOptions.NoOptions options,
            GoogleApi.Settings settings) {
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return client.requestLocationUpdates(request, callback, looper);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return client.removeLocationUpdates(callback);
    }
}
