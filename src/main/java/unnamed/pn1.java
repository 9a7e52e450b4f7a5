package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

/** Padding values under their obfuscated name (the scaffold's content padding is one). */
public interface pn1 extends PaddingValues {
}
