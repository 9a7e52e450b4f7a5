package unnamed;

import androidx.compose.ui.Alignment;

/** Alignments under obfuscated names: V Top (rows), W Start (columns). */
public final class DefaultHolder {
    public static final on V = new on(Alignment.Companion.getTop());
    public static final HorizontalAlignment W = Alignments.START;

    private DefaultHolder() {
    }
}
