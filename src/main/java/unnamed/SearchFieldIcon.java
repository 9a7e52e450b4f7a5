/*
 * Builds the search field's trailing icon from a shared String state. Kind 0 shows an icon button
 * only while the query is non-empty. That button's content is a kind 1 copy of this class, which
 * draws the admin_clear text. The query must hold a non-null String, since its length is read
 * directly. Each branch of kind 0 opens and closes its own replace group with a distinct key, so
 * switching between empty and non-empty text swaps groups cleanly.
 */
package unnamed;

import cz.dalnotor.trasch.R;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** The search field's trailing icon: 0 a button clearing the search while there is text, 1 its glyph. */
public final class SearchFieldIcon implements ComposableFunction {
    public final MutableState query;
    public final byte kind;

    public SearchFieldIcon(MutableState query, byte kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (kind == 1) {
                TextKt.Text(StringResources.get(R.string.admin_clear, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142);
            } else if (((String) query.getValue()).length() > 0) {
                composer.startReplaceGroup(-1502375337);
                // The clear action is remembered and rebuilt only when the query state object
                // differs from last time or nothing has been stored yet (Markers.EMPTY).
                boolean queryChanged = composer.changed(query);
                Object clear = composer.rememberedValue();
                if (queryChanged || clear == Markers.EMPTY) {
                    clear = (Function0) () -> {
                        // Setting the text to "" makes the next composition take the empty branch,
                        // so the button removes itself.
                        query.setValue("");
                        return kotlin.Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(clear);
                }
                // Defaults: modifier (bit 1), enabled (bit 2), colors (bit 4).
                IconButtons.iconButton((Function0) clear, null, true, null, null, null,
                        ComposableLambdas.rememberComposableLambda(-1893641513, new SearchFieldIcon(query, (byte) 1), composer),
                        composer, 0, 22);
                composer.end(false);
            } else {
                // The empty branch still opens a group so that the composer's group structure
                // stays balanced when the button disappears.
                composer.startReplaceGroup(-1501900521);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
