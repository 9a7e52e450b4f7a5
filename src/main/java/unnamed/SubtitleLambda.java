/*
 * Composable that shows a fixed string as default-styled Text, skipping when its change flags say
 * nothing changed.
 */
package unnamed;

/** A dialog's text (kind 0). */
public final class SubtitleLambda implements ComposableFunction {
    public final String text;
    public final byte kind;

    public SubtitleLambda(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Runs the body unless the low two bits of changed equal 2, that is bit 1 set and bit 0
        // clear.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextKt.Text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
