package unnamed;

/** A composable lambda (composer, changed) under the name ComposableLambdaImpl gives its block. */
public interface KeyedLambda extends ComposableFunction {
}
