package unnamed;

import java.util.function.Supplier;

/** The datatransport runtime component: transportRuntime supplies the runtime. */
public final class TransportRuntimeComponent {
    public final Supplier transportRuntime;

    public TransportRuntimeComponent(Supplier runtime) {
        this.transportRuntime = runtime;
    }
}
