package unnamed;

import androidx.compose.runtime.RememberObserver;

/**
 * Keeps the scope taken from the locals from when it is remembered until it is forgotten. Being
 * abandoned does not touch it.
 */
public final class DisposableEffectImpl implements RememberObserver, Scope
{
    public CancellableScope handle;

    public final Callback locals;

    public DisposableEffectImpl(Callback locals)
    {
        this.locals = locals;
    }

    @Override
    public final void onRemembered()
    {
        this.handle = (CancellableScope)this.locals.get(Effects.ROOT_CONTEXT);
    }

    @Override
    public final void onForgotten()
    {
        // The scope is cancelled at most once and then cleared, so a second forget does nothing.
        CancellableScope handle = this.handle;
        if (handle != null) {
            handle.cancel();
        }
        this.handle = null;
    }

    @Override
    public final void onAbandoned() {}
}
