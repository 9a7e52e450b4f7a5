package unnamed;

import java.util.Set;

/** TransportRuntime's transport factory: supported encodings, transport context and the runtime. */
public final class TransportFactoryImpl {
    public final Set encodings;
    public final TransportContextImpl transportContext;
    public final Object runtime;

    public TransportFactoryImpl(Set encodings, TransportContextImpl context, Object runtime, byte kind) {
        this.encodings = encodings;
        this.transportContext = context;
        this.runtime = runtime;
    }
}
