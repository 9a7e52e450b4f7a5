/*
 * Shows the string resource id as a Text, read through StringResources during composition, and is
 * meant for a row or column scope. The scope argument is ignored. The skip test masks changed with
 * 0x11 and treats 16 as the case that may be skipped.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/** A string resource as text in a row or column (a button's content). */
public final class ScopedResourceText implements Function3<Object, Object, Object, Object> {
    public final int id;

    public ScopedResourceText(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextKt.Text(StringResources.get(id, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262142);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
