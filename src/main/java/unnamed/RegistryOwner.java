package unnamed;

import androidx.activity.result.ActivityResultRegistryOwner;

/** An ActivityResultRegistryOwner, its registry under the project's type. */
public interface RegistryOwner extends ActivityResultRegistryOwner {
    default ResultRegistry getRegistry() {
        return new ResultRegistry(getActivityResultRegistry());
    }
}
