/*
 * Holds a path command made of four float offsets, which the constructor passes to PathCommand
 * together with two fixed flags. The command has value equality, a 31-based hash and a toString
 * that lists the four fields.
 */
package unnamed;

public final class RelativeQuadTo extends PathCommand {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        super(false, true);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RelativeQuadTo)) {
            return false;
        } else {
            RelativeQuadTo that = (RelativeQuadTo) other;
            // Fields are compared in order with Float.compare, so NaN equals NaN and 0.0 differs
            // from -0.0. This matches Float.hashCode.
            if (Float.compare(this.dx1, that.dx1) != 0) {
                return false;
            } else if (Float.compare(this.dy1, that.dy1) != 0) {
                return false;
            } else if (Float.compare(this.dx2, that.dx2) != 0) {
                return false;
            } else {
                return Float.compare(this.dy2, that.dy2) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The fields fold in declaration order, which makes the hash depend on position. Swapping
        // dx1 and dy1 usually changes the result.
        return ((Float.hashCode(this.dx1) * 31 + Float.hashCode(this.dy1)) * 31 + Float.hashCode(this.dx2)) * 31 + Float.hashCode(this.dy2);
    }

    @Override
    public final String toString() {
        // Prints as, for example, RelativeQuadTo(dx1=1.0, dy1=2.0, dx2=3.0, dy2=4.0).
        StringBuilder builder = new StringBuilder("RelativeQuadTo(dx1=");
        builder.append(this.dx1);
        builder.append(", dy1=");
        builder.append(this.dy1);
        builder.append(", dx2=");
        builder.append(this.dx2);
        builder.append(", dy2=");
        builder.append(this.dy2);
        builder.append(')');
        return builder.toString();
    }
}
