/*
 * Supplies the scaffold's body slot: it composes content inside a Box that gets the scaffold's
 * content padding, unless the changed flags allow a skip.
 */
package unnamed;

/** The scaffold's body: the content, given the content padding, inside a Box (kind 2). */
public final class ScaffoldBodySlot implements ComposableFunction {
    public final ComposableLambda content;
    /**
     * The same padding holder that the scaffold's measure policy fills in before the content is
     * measured.
     */
    public final ScaffoldContentPadding contentPadding;
    public final byte kind;

    public ScaffoldBodySlot(ComposableLambda content, ScaffoldContentPadding contentPadding, byte kind) {
        this.content = content;
        this.contentPadding = contentPadding;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The box gets the padding holder itself, so the values set during measuring reach the
            // content.
            SlotLambda.box(composer, content, contentPadding);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
