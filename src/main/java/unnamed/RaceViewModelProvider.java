package unnamed;

import androidx.activity.ComponentActivity;

/** {@link MainViewModelProvider} for the race screen's activity. */
public final class RaceViewModelProvider extends MainViewModelProvider {
    public RaceViewModelProvider(ComponentActivity activity, byte kind) {
        super(activity, kind);
    }
}
