/*
 * Supplies four scaffold slots, each a ComposableLambda with its own key around its own EmptySlots
 * instance. Composing any of them draws nothing.
 */
package unnamed;

/** The scaffold's default slots, each an empty composable. */
public final class EmptySlots implements ComposableFunction {
    /**
     * The separate keys keep each slot's group apart in the composition.
     */
    public static final ComposableFunction topBar = new ComposableLambda(-1514016380, false, new EmptySlots());
    public static final ComposableFunction bottomBar = new ComposableLambda(-39202156, false, new EmptySlots());
    public static final ComposableFunction snackbarHost = new ComposableLambda(1582488484, false, new EmptySlots());
    public static final ComposableFunction floatingActionButton = new ComposableLambda(414328099, false, new EmptySlots());

    private EmptySlots() {
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the body runs there is nothing to draw; only the skip branch calls the composer.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
