package unnamed;

/** rememberComposableLambda: one remembered composable lambda per call site. */
public final class LambdaFactory {
    private LambdaFactory() {
    }

    public static ComposableLambda create(int key, Object block, Composer composer) {
        return ChallengeComposablesKt.rememberEffect(key, block, composer);
    }
}
