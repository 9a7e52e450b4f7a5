/*
 * A single-method test applied to a MapMarker, returning true or false.
 */
package unnamed;

public interface ItemFilter {
    boolean accept(MapMarker marker);
}
