package unnamed;

/** rememberComposableLambda under its obfuscated name: g. */
public final class o82 {
    private o82() {
    }

    public static k00 g(int key, Object block, s10 composer) {
        return ChallengeComposablesKt.rememberEffect(key, block, composer);
    }
}
