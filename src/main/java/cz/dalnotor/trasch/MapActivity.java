package cz.dalnotor.trasch;

import android.content.Intent;
import android.os.Bundle;

import unnamed.AppStateHolder;
import unnamed.AuthConfig;
import unnamed.BaseActivity;
import unnamed.ComposeHost;
import unnamed.ComposableLambda;
import unnamed.EdgeToEdge;
import unnamed.MapScreenContent;
import unnamed.Objects2;
import unnamed.QueryParams;
import unnamed.Runner;
import unnamed.StateFlow;
import unnamed.TrackFilter;
import unnamed.TrackingStore;

public final class MapActivity extends BaseActivity {
    /** Compose stability of the class (unstable), as the compiler records it. */
    public static final int defaultFlags = 8;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate((Bundle) bundle);
        EdgeToEdge.enable(this);

        // Without stored data there is nothing to show, so the activity finishes before any
        // content is set.
        QueryParams load = new TrackingStore(this).load();
        if (load == null) {
            finish();
            return;
        }
        AuthConfig session = load.session;
        Intent intent = getIntent();
        TrackFilter filter = null;
        // A filter is built only when "cislo" is present; missing lat or lon default to 0.0.
        if (intent.hasExtra("cislo")) {
            Intent intent2 = intent.hasExtra("cislo") ? intent : null;
            filter = intent2 != null
                    ? new TrackFilter(intent2.getIntExtra("cislo", 0), intent2.getDoubleExtra("lat", 0.0d),
                    intent2.getDoubleExtra("lon", 0.0d)) : null;
        }
        int intExtra = getIntent().getIntExtra("track", 0);
        // A track value of 0 or less, or a missing one, means no track.
        Integer valueOf = intExtra > 0 ? Integer.valueOf(intExtra) : null;
        String stringExtra = getIntent().getStringExtra("name");
        Runner runner = session.runner;
        Integer valueOf2 = runner != null ? Integer.valueOf(runner.number) : null;
        // uložený token sdílení musí patřit k aktuální relaci
        boolean z = false;
        // A closed session always leaves the flag false, whatever token is stored.
        if (!session.isClosed()) {
            StateFlow sessionFlow = AppStateHolder.sessionFlow;
            String str = load.token;
            if (Objects2.areEqual(getSharedPreferences("tracking", 0).getString("nesdili_token", null), str)) {
                z = true;
            }
        }
        ComposeHost.setContent(this, new ComposableLambda(-981874259, true,
                new MapScreenContent(load, this, filter, valueOf, valueOf2, z, stringExtra, (byte) 0)));
    }
}
