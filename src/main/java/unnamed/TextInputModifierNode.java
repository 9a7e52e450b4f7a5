package unnamed;

public final class TextInputModifierNode extends ModifierNodeBase
        implements TextInputListener, DensityAware {
    public StateSource node;
    public Session session;
    public State state;
    public final MutableState focusState;

    public TextInputModifierNode(StateSource node, State state, Session session) {
        this.node = node;
        this.state = state;
        this.session = session;
        this.focusState = ValueFactory.create(null);
    }

    /**
     * Only one text input node should be registered on the source. A second one is reported, then
     * replaces the first.
     */
    @Override
    public final void onAttach() {
        final StateSource source = this.node;

        if (source.textInputModifierNode != null) {
            StringUtils.reportError("Expected textInputModifierNode to be null");
        }

        source.textInputModifierNode = this;
    }

    @Override
    public final void onDetach() {
        // Releases this node from the source that onAttach registered it on.
        this.node.release(this);
    }

    @Override
    public final void setDensity(Density density) {
        // focusState holds null until the first density arrives.
        this.focusState.setValue(density);
    }
}
