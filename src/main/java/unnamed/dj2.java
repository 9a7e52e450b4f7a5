package unnamed;

import androidx.compose.foundation.text.TextDragObserver;

/** Compose's text drag observer under its obfuscated name (spilled by f72). */
public interface dj2 extends TextDragObserver {
}
