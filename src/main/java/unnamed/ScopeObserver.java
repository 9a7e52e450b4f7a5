package unnamed;

import androidx.compose.runtime.RememberObserver;

/** A RememberObserver under the project's names: enter when remembered, exit when forgotten, leave when abandoned. */
public interface ScopeObserver extends RememberObserver, Scope {
    void onEnter();

    void onExit();

    void onLeave();

    @Override
    default void onRemembered() {
        onEnter();
    }

    @Override
    default void onForgotten() {
        onExit();
    }

    @Override
    default void onAbandoned() {
        onLeave();
    }
}
