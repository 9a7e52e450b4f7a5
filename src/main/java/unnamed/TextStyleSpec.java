package unnamed;

import androidx.compose.ui.text.TextStyle;

/** A Compose text style (a typography entry) under the project's type. */
public final class TextStyleSpec {
    public final TextStyle real;
    public final SpanStyleSpec spanStyle;

    public TextStyleSpec(TextStyle real) {
        this.real = real;
        spanStyle = new SpanStyleSpec(real.toSpanStyle());
    }
}
