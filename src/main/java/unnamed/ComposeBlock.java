package unnamed;

/** A composable taking a key and a value (ComposeLambda's block): invoke(key, content, composer, changed). */
public interface ComposeBlock {
    void invoke(int key, Object content, Composer composer, int changed);
}
