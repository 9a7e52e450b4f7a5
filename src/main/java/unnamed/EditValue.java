package unnamed;

/** A text field's value (Compose's TextFieldValue): its text, packed selection and composition. */
public abstract class EditValue {
    public Text annotated;
    public long selection;
    public SelectionRange composition;

    /** The value's annotated string. */
    public static final class Text {
        public CharSequence text;
    }
}
