package unnamed;

/** A card button's onClick: the action with a text (0 the phone number to call). */
public final class TextCallbackAction implements Supplier {
    public final Callback action;
    public final String text;
    public final byte kind;

    public TextCallbackAction(Callback action, String text, byte kind) {
        this.action = action;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object run() {
        return action.invoke(text);
    }
}
