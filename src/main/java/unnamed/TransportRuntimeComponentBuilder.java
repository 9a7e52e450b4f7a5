package unnamed;

import android.content.Context;

/** Builder of TransportRuntimeComponent: the real datatransport runtime is set up for the context. */
public final class TransportRuntimeComponentBuilder {
    public Context applicationContext;

    public TransportRuntimeComponent build() {
        com.google.android.datatransport.runtime.TransportRuntime.initialize(applicationContext);
        return new TransportRuntimeComponent(com.google.android.datatransport.runtime.TransportRuntime::getInstance);
    }
}
