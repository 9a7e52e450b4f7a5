package unnamed;

import kotlin.jvm.functions.Function3;

/** The cursor handle's drawing (kind 1, a composed modifier's factory); the real cursor handle draws it. */
public final class CursorHandleDrawing implements Function3<Object, Object, Object, Object> {
    public final byte kind;

    public CursorHandleDrawing(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return LibraryCopiesKt.libraryOnly();
    }
}
