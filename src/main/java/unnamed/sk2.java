package unnamed;

import androidx.compose.ui.graphics.Brush;

/** A text foreground style (TextForegroundStyle): alpha, colour, brush. */
public interface sk2 {
    float a();

    long b();

    Brush c();
}
