package unnamed;

/**
 * Keeps the scope taken from the locals between enter and exit. Leaving does not touch it.
 */
public final class DisposableEffectImpl implements ScopeObserver
{
    public CancellableScope handle;

    public final Callback locals;

    public DisposableEffectImpl(Callback locals)
    {
        this.locals = locals;
    }

    @Override
    public final void onEnter()
    {
        this.handle = (CancellableScope)this.locals.get(Effects.ROOT_CONTEXT);
    }

    @Override
    public final void onExit()
    {
        // The scope is cancelled at most once and then cleared, so a second exit does nothing.
        CancellableScope handle = this.handle;
        if (handle != null) {
            handle.cancel();
        }
        this.handle = null;
    }

    @Override
    public final void onLeave() {}
}
