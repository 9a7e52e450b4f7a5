package unnamed;

import androidx.savedstate.SavedStateRegistry;

/** A saved-state provider: androidx's SavedStateProvider. */
public interface StateProvider extends SavedStateRegistry.SavedStateProvider {
}
