package unnamed;

/** A composable taking a key and a value (ComposeLambda's block): a(key, content, composer, changed). */
public interface ComposeBlock {
    void a(int key, Object content, Composer composer, int changed);
}
