/*
 * A no-argument callback that opens the system prompt asking to exempt this app from battery
 * optimisation.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.jvm.functions.Function0;

/** Kind 5: asks the system to let the app run without battery optimisation. */
public final class BatterySettingsAction implements Function0 {
    public final Context context;
    public final byte kind;

    public BatterySettingsAction(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The package: URI names this app's own package, which this request action needs;
        // startActivity throws if no activity handles the intent.
        context.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + context.getPackageName())));
        return kotlin.Unit.INSTANCE;
    }
}
