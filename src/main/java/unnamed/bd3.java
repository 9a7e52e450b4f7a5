package unnamed;

/** {@link Updater} under its obfuscated names: g set, d key hash, f reconcile. */
public final class bd3 {
    private bd3() {
    }

    public static void g(s10 composer, ic setter, Object value) {
        Updater.set(composer, (NodeSetter) setter, value);
    }

    public static void d(s10 composer, int keyHash, ic setter) {
        Updater.setKey(composer, keyHash, (NodeSetter) setter);
    }

    public static void f(s10 composer, s6 block) {
        Updater.apply(composer, block);
    }
}
