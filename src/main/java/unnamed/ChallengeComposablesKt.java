package unnamed;

/** rememberComposableLambda under the project's names: one remembered {@link ComposableLambda} per call site. */
public final class ChallengeComposablesKt {
    private ChallengeComposablesKt() {
    }

    public static ComposableLambda rememberEffect(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Markers.EMPTY) {
            remembered = new ComposableLambda(key, true, block);
            composer.updateRememberedValue(remembered);
        } else {
            ((ComposableLambda) remembered).update(block);
        }
        return (ComposableLambda) remembered;
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return rememberEffect(key, block, composer);
    }
}
