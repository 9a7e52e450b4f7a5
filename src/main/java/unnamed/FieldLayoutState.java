package unnamed;

/** A text field's scroller position as its inner content gets it (only passed on). */
public interface FieldLayoutState {
}
