package unnamed;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

/** A datatransport TransportContext: backend name, extras, priority. */
public final class wl extends TransportContext {
    public final String a;
    public final byte[] b;
    public final Priority c;

    public wl(String backendName, byte[] extras, Priority priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    @Override
    public String getBackendName() {
        return a;
    }

    @Override
    public byte[] getExtras() {
        return b;
    }

    @Override
    public Priority getPriority() {
        return c;
    }
}
