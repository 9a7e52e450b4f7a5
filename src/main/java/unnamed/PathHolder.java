package unnamed;

import android.graphics.Path;

import androidx.compose.ui.graphics.AndroidPath_androidKt;

/** A Compose Path seen as the android.graphics.Path it draws into. */
public final class PathHolder {
    public final Path internalPath;

    public PathHolder(androidx.compose.ui.graphics.Path path) {
        this.internalPath = AndroidPath_androidKt.asAndroidPath(path);
    }
}
