/*
 * Holds a shader brush and an alpha as a text foreground style, returns them through the
 * TextForegroundStyle accessors, and gives the pair value equality with a matching hash and a
 * readable toString.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ShaderBrush;

/**
 * Fixed style pairing a brush value with an alpha; color() always returns
 * PackedColor.UNSPECIFIED whatever the fields are.
 */
public final class BrushStyle implements TextForegroundStyle {
    public final ShaderBrush value;
    public final float alpha;

    public BrushStyle(ShaderBrush value, float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override
    public final float alpha() {
        return this.alpha;
    }

    @Override
    public final long color() {
        return PackedColor.UNSPECIFIED;
    }

    @Override
    public final Brush brush() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        // The result is true on identity; otherwise the other object must be a BrushStyle with the
        // same brush reference and an alpha equal under Float.compare.
        boolean notEqual = false;
        boolean result;
        if (this != other) {
            result = notEqual;
            if (!(other instanceof BrushStyle)) {
                return result;
            }

            BrushStyle that = (BrushStyle) other;
            // The brush is compared by reference, not with equals, so two distinct but equivalent
            // brushes make the styles unequal.
            if (this.value != that.value) {
                return notEqual;
            }

            // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches
            // Float.hashCode in hashCode.
            if (Float.compare(this.alpha, that.alpha) != 0) {
                return notEqual;
            }
        }

        result = true;
        return result;
    }

    @Override
    public final int hashCode() {
        int valueHash = this.value.hashCode();
        return valueHash * 31 + Float.hashCode(this.alpha);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BrushStyle(value=");
        builder.append(this.value);
        builder.append(", alpha=");
        builder.append(this.alpha);
        builder.append(')');
        return builder.toString();
    }
}
