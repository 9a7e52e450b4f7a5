package unnamed;

import androidx.compose.ui.unit.Density;

/** A density (Compose's Density), as a text field and a pointer input scope carry it. */
public interface DelayProvider extends Density {
}
