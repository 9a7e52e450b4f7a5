package unnamed;

/**
 * Composer name used by the runner composables; a supertype of the one composer bridge,
 * {@link Composer}. The fields mirror the real composer's state after each group call.
 */
public abstract class UiComposer extends GroupComposer {
    public boolean inserting;
    public long compoundKeyHash;

    /** Copies inserting and the composite key hash from the real composer. */
    protected void sync() {
        inserting = getInserting();
        compoundKeyHash = getCompositeKeyHashCode();
    }

    public abstract boolean shouldExecute(int changed, boolean parametersChanged);

    public abstract void end(boolean isNode);

    @Override
    public abstract ScopeUpdate endRestartGroup();

    public abstract vp1 currentLocalMap();

    public abstract Object consume(ValueHolder local);
}
