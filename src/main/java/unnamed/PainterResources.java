/*
 * Loads a drawable resource id as a Compose painter, passing 0 as the changed bits.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** painterResource: a drawable resource as a painter. */
public final class PainterResources {
    /**
     * Holds only the static loader.
     */
    private PainterResources() {
    }

    public static Painter load(int id, androidx.compose.runtime.Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
