/*
 * A handle that, when disposed, removes its own waiting entry from a shared-flow buffer while
 * holding the flow's lock throughout.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class QueueSlotCanceller implements DisposableHandle
{
    public final SharedFlowBuffer flow;

    public final long index;

    public final Object value;

    public final CancellableContinuationRef continuation;

    public QueueSlotCanceller(SharedFlowBuffer flow, long index, Object value, CancellableContinuationRef continuation)
    {
        this.flow = flow;
        this.index = index;
        this.value = value;
        this.continuation = continuation;
    }

    @Override
    public final void dispose()
    {
        synchronized (flow)
        {
            // Indices below the head are already gone from the buffer, so there is nothing to
            // clear.
            if (index >= flow.getHead())
            {
                // The slot is found by masking the index with length minus one, which takes a
                // power-of-two buffer: with length 8, index 13 gives slot 5.
                Object[] slots = flow.buffer;
                slots.getClass();
                // Only clear the slot while it still holds this handle
                if (slots[(int)index & slots.length - 1] != this) {
                    return;
                }
                SharedFlowBuffers.setSlot(slots, index, SharedFlowBuffers.EMPTY);
                flow.trimHead();
            }
        }
    }
}
