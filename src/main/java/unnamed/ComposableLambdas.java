/*
 * Keeps one ComposableLambda in the composer's remembered slot at each call site.
 */
package unnamed;

/** rememberComposableLambda: one remembered {@link ComposableLambda} per call site. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        // A slot holding Markers.EMPTY means the first run here. Later runs update the same lambda
        // with the new block rather than replacing it.
        if (remembered == Markers.EMPTY) {
            remembered = new ComposableLambda(key, true, block);
            composer.updateRememberedValue(remembered);
        } else {
            ((ComposableLambda) remembered).update(block);
        }
        return (ComposableLambda) remembered;
    }
}
