package unnamed;

/**
 * The composer under its obfuscated name; a supertype of the one composer bridge, {@link Composer}.
 * S is inserting and T the composite key hash, as the real composer had them after the last group call.
 */
public abstract class s10 extends UiComposer {
    public boolean S;
    public long T;

    @Override
    protected void sync() {
        super.sync();
        S = inserting;
        T = compoundKeyHash;
    }

    public final boolean P(int changed, boolean parametersChanged) {
        return shouldExecute(changed, parametersChanged);
    }

    public final void Z(int key) {
        startRestartGroup(key);
    }

    /** endRestartGroup, with the scope under its obfuscated name. */
    public abstract dy1 s();

    public final void X(int key) {
        startReplaceGroup(key);
    }

    public final void p(boolean isNode) {
        end(isNode);
    }

    public final void S() {
        skipToGroupEnd();
    }

    public final void U() {
        startDefaults();
    }

    public final void q() {
        endDefaults();
    }

    public final boolean z() {
        return getDefaultsInvalid();
    }

    /** rememberedValue, with the empty slot given as {@link m10#a}. */
    public final Object M() {
        Object value = rememberedValue();
        return value == Markers.EMPTY ? m10.a : value;
    }

    public final void i0(Object value) {
        updateRememberedValue(value);
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean g(boolean value) {
        return changed(value);
    }

    public final boolean e(long value) {
        return changed(value);
    }

    public final boolean h(Object value) {
        return changedInstance(value);
    }

    public final Object j(ValueHolder local) {
        return consume(local);
    }

    public final vp1 l() {
        return currentLocalMap();
    }

    public final void b0() {
        startReusableNode();
    }

    public final void k(g20 factory) {
        createNode(factory);
    }

    public final void l0() {
        useNode();
    }
}
