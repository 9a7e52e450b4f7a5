package unnamed;

/** The kind of text view a text classifier session is made for (ApiHelper.createTextClassifier). */
public enum TextClassifierWidget {
    EDIT_TEXT,
    TEXT_VIEW
}
