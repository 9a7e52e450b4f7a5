package unnamed;

/** A MeasuredItem bound (a type only). */
public interface Boundary {
}
