package unnamed;

import androidx.activity.ComponentActivity;

/** {@link MainViewModelProvider} for the prezentace screen's activity. */
public final class PrezentaceViewModelProvider extends MainViewModelProvider {
    public PrezentaceViewModelProvider(ComponentActivity activity, byte kind) {
        super(activity, kind);
    }
}
