package unnamed;

/** A text field's value (Compose's TextFieldValue). */
public abstract class EditValue {
}
