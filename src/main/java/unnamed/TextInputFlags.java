package unnamed;

import androidx.compose.foundation.text.handwriting.StylusHandwriting_androidKt;

/** Compose's text input switches: enabled is whether stylus handwriting is supported. */
public final class TextInputFlags {
    public static final boolean enabled = StylusHandwriting_androidKt.isStylusHandwritingSupported();

    private TextInputFlags() {
    }
}
