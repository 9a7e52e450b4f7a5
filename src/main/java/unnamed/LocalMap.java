package unnamed;

/** The composition locals map handed to a node (the object is a {@link vp1}). */
public interface LocalMap {
}
