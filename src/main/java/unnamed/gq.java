package unnamed;

import java.io.Serializable;

import kotlin.reflect.KDeclarationContainer;

public abstract class gq implements oz0, Serializable {
    /**
     * Transient, so it is null again after deserialization.
     */
    public transient oz0 J;
    public final Object K;
    public final Class L;
    public final String M;
    public final String N;
    public final boolean O;

    public gq(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.K = receiver;
        this.L = owner;
        this.M = name;
        this.N = signature;
        this.O = isTopLevel;
    }

    public oz0 e() {
        fz1.a.getClass();
        return this;
    }

    /**
     * When O is set, a new ln1 wraps L; otherwise fz1.a(L) supplies the result.
     */
    public final KDeclarationContainer f() {
        if (this.O) {
            fz1.a.getClass();
            return new ln1(this.L);
        }
        return fz1.a(this.L);
    }
}
