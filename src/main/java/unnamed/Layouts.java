package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;

/** Layout nodes and texts of the map screen's cards, emitted from Java. */
public final class Layouts {
    private Layouts() {
    }

    /** Starts a layout node (Box, Column, Row); its children follow, composer.end(true) closes it. */
    public static void start(Composer composer, MeasurePolicy policy, androidx.compose.ui.Modifier modifier) {
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeSetters.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, policy);
        Updater.set(composer, NodeSetters.SET_LOCALS, locals);
        Updater.setKey(composer, keyHash, NodeSetters.SET_KEY);
        Updater.apply(composer, NodeSetters.ON_ATTACH);
        Updater.set(composer, NodeSetters.SET_MODIFIER, materialized);
    }

    /** Text in style. */
    public static void text(String text, TextStyleSpec style, Composer composer) {
        TextKt.Text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070);
    }

    /** A column with 4 dp between children and padding 12 dp, as the cards lay out their text. */
    public static void cardColumn(Composer composer) {
        start(composer, ColumnKt.columnMeasurePolicy(new Spacing(4.0f, new SpacedAlignment((byte) 0)), Alignments.START, composer, 0),
                Paddings.symmetricPadding(Sizing.FILL_MAX_WIDTH, 12.0f, 10.0f));
    }

    /** A row of children centred vertically. */
    public static void row(Composer composer) {
        start(composer, RowKt.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 0), ModifierCompanion.INSTANCE);
    }
}
