/*
 * Adapts a LauncherHolder to ActivityResultLauncher. launch goes to the holder and getContract to
 * the holder's registered launcher. unregister always throws, because the composition owns the
 * registration.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** The launcher rememberLauncherForActivityResult returns; its registration is managed by the composition. */
public final class ManagedLauncher extends ActivityResultLauncher<Object> implements PermissionRequester {
    public final LauncherHolder holder;

    public ManagedLauncher(LauncherHolder holder) {
        this.holder = holder;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        // Options are handed on unchanged together with the input.
        holder.launch(input, options);
    }

    @Override
    public void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }

    @Override
    @SuppressWarnings("unchecked")
    public ActivityResultContract<Object, ?> getContract() {
        return holder.launcher.getContract();
    }
}
