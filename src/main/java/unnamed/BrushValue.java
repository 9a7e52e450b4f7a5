package unnamed;

/** A text field's cursor brush (Compose's Brush; only passed on). */
public interface BrushValue {
}
