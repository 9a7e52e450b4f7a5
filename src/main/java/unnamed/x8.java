package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportRuntime;

/** Builder of o60: the real datatransport runtime is set up for the context. */
public final class x8 {
    public Context a;

    public o60 b() {
        TransportRuntime.initialize(a);
        return new o60(TransportRuntime::getInstance);
    }
}
