package unnamed;

/** A composable lambda under its obfuscated name; the object is a {@link ComposableLambda}. */
public interface k00 extends ComposableFunction {
}
