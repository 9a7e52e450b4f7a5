package unnamed;

import androidx.compose.ui.graphics.Brush;

/** A text foreground style (TextForegroundStyle): alpha, colour, brush. */
public interface TextForegroundStyle {
    float alpha();

    long color();

    Brush brush();
}
