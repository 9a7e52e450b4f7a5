package unnamed;

/** A library value holder (compose-ui content capture session with its view); library copies only. */
public final class CoroutineContextHolder {
    public final Object first;
    public final Object second;
    public final byte kind;

    public CoroutineContextHolder(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
