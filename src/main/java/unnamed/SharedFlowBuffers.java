package unnamed;

import kotlinx.coroutines.flow.SharedFlowKt;

/** kotlinx shared-flow buffer helpers under the copies' name: the empty-slot marker and a slot write. */
public abstract class SharedFlowBuffers {
    public static final Object EMPTY = SharedFlowKt.NO_VALUE;

    /** kotlinx's (private) setBufferAt: the buffer's length is a power of two. */
    public static void setSlot(Object[] buffer, long index, Object value) {
        buffer[(int) index & (buffer.length - 1)] = value;
    }
}
