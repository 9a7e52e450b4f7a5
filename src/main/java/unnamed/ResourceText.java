/*
 * Shows one string resource as a Material Text with its default styling; RecordTopBar uses it for
 * the title and the back label.
 */
package unnamed;

/** A string resource as text (a top bar title, a button label). */
public final class ResourceText implements ComposableFunction {
    /**
     * An R.string id, resolved through StringResources on each composition rather than stored as
     * text.
     */
    public final int id;

    public ResourceText(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The text is drawn unless the flags say nothing changed and bit 1 is clear; in that case
        // the previous output is kept.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextKt.Text(StringResources.get(id, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262142);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
