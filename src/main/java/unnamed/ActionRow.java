/*
 * Draws one icon button whose click runs content, with the fixed IconLambdas.icon glyph, inside a
 * Compose lambda that takes a scope, a composer and change flags; the scope argument is never
 * read.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** A top bar's actions (kind 0): the refresh button running content. */
public final class ActionRow implements Function3<Object, Object, Object, Object> {
    public final Function0 content;
    public final byte kind;

    public ActionRow(Function0 content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The second argument is false only when bit 4 of changed is set and bit 0 is clear:
        // changed 16 gives 16 & 0x11 = 16, so false; changed 17 gives 17, so true.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            IconButtons.iconButton(content, null, false, null, null, null, IconLambdas.icon, composer, 805306368, 510);
        } else {
            // Nothing is emitted on this path; the composer jumps past the group it would have
            // drawn.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
