/*
 * Modifier node that passes every pointer event straight to its handler callback and answers
 * isEnabled and consumesTouch from its fields. enabled and handler can be reassigned after
 * construction, but consumesTouch cannot.
 */
package unnamed;

public final class ListenerNode extends ModifierNodeBase implements ListenerElement {
    public boolean enabled;

    public final boolean consumesTouch;

    public Callback handler;

    public ListenerNode(boolean enabled, boolean consumesTouch, Callback handler) {

        this.enabled = enabled;
        this.consumesTouch = consumesTouch;
        this.handler = handler;
    }

    @Override
    public final void onPointerEvent(PointerEvent pointerEvent) {
        this.handler.invoke(pointerEvent);
    }

    @Override
    public final boolean consumesTouch() {
        return this.consumesTouch;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
