/*
 * Registering stores the new launcher in the holder, and the returned disposal handle unregisters
 * through the holder, so it acts on whichever launcher the holder has at disposal time.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.MutableState;

/**
 * The launcher's DisposableEffect: registers the contract under the key (results go to the current
 * callback) and unregisters when disposed.
 */
public final class LauncherRegistration implements Callback {
    public final LauncherHolder holder;
    public final ResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;
    public final MutableState currentCallback;

    public LauncherRegistration(LauncherHolder holder, ResultRegistry registry, String key, ActivityResultContract contract,
            MutableState currentCallback) {
        this.holder = holder;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.currentCallback = currentCallback;
    }

    @Override
    public Object invoke(Object scope) {
        // The result callback reads currentCallback for each result instead of capturing it, so a
        // callback replaced after registration still receives results without registering again.
        holder.launcher = registry.register(key, contract, result -> ((Callback) currentCallback.getValue()).invoke(result));
        return (CancellableScope) holder::unregister;
    }
}
