package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** What a DisposableEffect body returns: cancel undoes the effect (dispose, for the real DisposableEffect). */
public interface CancellableScope extends DisposableEffectResult {
    void cancel();

    @Override
    default void dispose() {
        cancel();
    }
}
