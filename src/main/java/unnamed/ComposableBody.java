package unnamed;

/** A composable body (composer, changed) whose code is in render. */
public interface ComposableBody extends ComposableFunction {
    Object render(Object composer, Object changed);

    @Override
    default Object invoke(Object composer, Object changed) {
        return render(composer, changed);
    }
}
