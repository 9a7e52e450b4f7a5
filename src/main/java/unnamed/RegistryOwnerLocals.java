/*
 * Reads the current LocalActivityResultRegistryOwner and returns it typed as the project's
 * RegistryOwner.
 */
package unnamed;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.result.ActivityResultRegistryOwner;

/** LocalActivityResultRegistryOwner: the provided owner, else the one found from the context. */
public final class RegistryOwnerLocals {
    /**
     * A null owner passes through as null. An owner that is already a RegistryOwner is returned as
     * it is. Any other owner is wrapped in a lambda that forwards getActivityResultRegistry to it,
     * so getRegistry still wraps the same registry.
     */
    public static final ValueHolder LOCAL_OWNER = composer -> {
        ActivityResultRegistryOwner owner = LocalActivityResultRegistryOwner.INSTANCE.getCurrent(composer, 0);
        return owner == null || owner instanceof RegistryOwner ? owner : (RegistryOwner) owner::getActivityResultRegistry;
    };

    private RegistryOwnerLocals() {
    }
}
