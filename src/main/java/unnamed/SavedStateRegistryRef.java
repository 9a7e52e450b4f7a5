package unnamed;

import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

/** A saved-state registry (androidx SavedStateRegistry) as LifecycleAttacher registers with it. */
public interface SavedStateRegistryRef {
    void registerProvider(String key, SavedStateProvider provider);
}
