package unnamed;

import kotlin.jvm.functions.Function0;

/** The scroll event f7 sends for a scope under read observation (the real delegate does this). */
public final class q6 implements Function0<Object> {
    public final l52 a;
    public final g7 b;

    public q6(l52 scope, g7 delegate, byte kind) {
        this.a = scope;
        this.b = delegate;
    }

    @Override
    public Object invoke() {
        return LibraryCopiesKt.libraryOnly();
    }
}
