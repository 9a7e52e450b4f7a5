package unnamed;

/** A shared flow's ring buffer as the library copies use it (kotlinx SharedFlowImpl keeps these private). */
public abstract class SharedFlowBuffer {
    public Object[] buffer;

    /** Index of the oldest slot still in the buffer. */
    public abstract long getHead();

    /** Drops consumed and cancelled slots from the head. */
    public abstract void trimHead();

    public abstract Object emit(Object value);

    /** The suspend emit: value and continuation; COROUTINE_SUSPENDED when it suspends. */
    public abstract Object emit(Object value, Object continuation);
}
