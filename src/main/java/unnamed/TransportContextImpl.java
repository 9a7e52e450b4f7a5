/*
 * Holds a fixed backend name, extras bytes and priority, and each TransportContext getter returns
 * its field unchanged. The extras array is returned as held, not copied, so a caller that writes
 * into it changes this context.
 */
package unnamed;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

/** A datatransport TransportContext: backend name, extras, priority. */
public final class TransportContextImpl extends TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContextImpl(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    @Override
    public byte[] getExtras() {
        return extras;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }
}
