/*
 * Wraps an ActivityResultRegistry. register adapts the project's Callback to the library callback
 * through a method reference. Equality and hashing follow the identity of the wrapped registry.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

/** An activity's ActivityResultRegistry. */
public final class ResultRegistry {
    public final ActivityResultRegistry real;

    public ResultRegistry(ActivityResultRegistry real) {
        this.real = real;
    }

    /** Registers contract under key; results go to callback. */
    @SuppressWarnings("unchecked")
    public ActivityResultLauncher register(String key, ActivityResultContract contract, Callback callback) {
        // The returned launcher is the library's own, registered on the wrapped registry.
        return real.register(key, contract, callback::invoke);
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers are equal only when they hold the very same registry object; equals on the
        // registry itself is not used.
        return other instanceof ResultRegistry && ((ResultRegistry) other).real == real;
    }

    @Override
    public int hashCode() {
        // Matches equals: identity-based, so equal wrappers hash alike.
        return System.identityHashCode(real);
    }
}
