/*
 * Forwards every inset query to the wrapped WindowInsets. equals unwraps the other side before
 * comparing, so a wrapper equals the bare insets it wraps whenever real.equals agrees, and two
 * wrappers around equal insets are equal.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** Window insets under the project's type (the scaffold's contentWindowInsets): a real WindowInsets by delegation. */
public class WindowInsetsRef implements WindowInsets {
    public final WindowInsets real;

    public WindowInsetsRef(WindowInsets real) {
        this.real = real;
    }

    /**
     * Only one level is removed: a wrapper around a wrapper yields the inner wrapper.
     */
    static WindowInsets unwrap(WindowInsets insets) {
        return insets instanceof WindowInsetsRef ? ((WindowInsetsRef) insets).real : insets;
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        return real.getLeft(density, layoutDirection);
    }

    @Override
    public int getTop(Density density) {
        return real.getTop(density);
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return real.getRight(density, layoutDirection);
    }

    @Override
    public int getBottom(Density density) {
        return real.getBottom(density);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsets && real.equals(unwrap((WindowInsets) other));
    }

    @Override
    public int hashCode() {
        // Uses real's hash because equals compares by real, so equal objects keep equal hashes.
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
