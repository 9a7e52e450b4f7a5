package unnamed;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

/** imePadding under its obfuscated name: a, room for the on-screen keyboard. */
public final class fg3 {
    private fg3() {
    }

    public static xd1 a(xd1 modifier) {
        return Modifier.of(WindowInsetsPadding_androidKt.imePadding(modifier));
    }
}
