package unnamed;

import kotlin.jvm.functions.Function0;

/** A card button's onClick: the action with a text (0 the phone number to call). */
public final class TextCallbackAction implements Function0 {
    public final Callback action;
    public final String text;
    public final byte kind;

    public TextCallbackAction(Callback action, String text, byte kind) {
        this.action = action;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return action.invoke(text);
    }
}
