package unnamed;

import androidx.compose.material3.ButtonColors;

/** material3 ButtonColors under its obfuscated name. */
public final class op {
    public final ButtonColors real;

    public op(ButtonColors real) {
        this.real = real;
    }
}
