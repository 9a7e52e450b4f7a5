package unnamed;

import androidx.activity.ComponentActivity;

/** {@link MainViewModelProvider} for the admin screen's activity. */
public final class AdminViewModelProvider extends MainViewModelProvider {
    public AdminViewModelProvider(ComponentActivity activity, byte kind) {
        super(activity, kind);
    }
}
