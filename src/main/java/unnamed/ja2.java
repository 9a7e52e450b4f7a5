package unnamed;

import androidx.compose.foundation.layout.SizeKt;

/** Size modifiers under their obfuscated names: a fillMaxWidth, b fillMaxSize, h size (dp). */
public final class ja2 {
    public static final ei0 a = new ei0(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1f));
    public static final ei0 b = new ei0(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1f));

    private ja2() {
    }

    public static xd1 h(androidx.compose.ui.Modifier modifier, float width, float height) {
        return Sizing.size(modifier, width, height);
    }
}
