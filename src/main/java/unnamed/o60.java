package unnamed;

import java.util.function.Supplier;

/** The datatransport runtime component: N supplies the runtime. */
public final class o60 {
    public final Supplier N;

    public o60(Supplier runtime) {
        this.N = runtime;
    }
}
