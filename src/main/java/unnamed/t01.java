package unnamed;

/** Kotlin's Lambda under its obfuscated name: g is the one-argument invoke. */
public abstract class t01 extends kotlin.jvm.internal.Lambda<Object> {
    protected t01(int arity) {
        super(arity);
    }

    public abstract Object g(Object arg);

    public Object invoke(Object arg) {
        return g(arg);
    }
}
