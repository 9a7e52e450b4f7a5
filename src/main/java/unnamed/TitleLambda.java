/*
 * Fixed label text used as the content of a column or row slot. Compose invokes it with its scope,
 * composer and changed flags, and it either draws the label for its kind or skips the group.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/** Text in a column or row: kind 0 a card's label (padded, centred), 1 a button's label. */
public final class TitleLambda implements Function3<Object, Object, Object, Object> {
    public final String label;
    public final byte kind;

    public TitleLambda(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The two arguments are bit 0 of changed and whether bits 0 and 4 together differ from 16.
        // For example, changed 16 gives (0, false) and changed 17 gives (1, true).
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            if (kind == 0) {
                TextKt.Text(label, Paddings.padding(Sizing.FILL_MAX_WIDTH, 16.0F), 0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                        Theme.typeScale(composer).titleMedium, composer, 0, 0, 130042);
            } else {
                // Everything but the label is left to material3's defaults.
                TextKt.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
