package unnamed;

import androidx.compose.runtime.collection.MutableVector;

/** Compose's MutableVector with its content and size as fields (the copies read them), kept in step with the real vector. */
public final class HandlerVector {
    public final MutableVector<Object> real;
    public Object[] content;
    public int size;

    public HandlerVector(Object[] content) {
        this.real = new MutableVector<>(content, 0);
        sync();
    }

    public void add(Object element) {
        real.add(element);
        sync();
    }

    public void addAll(int index, HandlerVector other) {
        real.addAll(index, other.real);
        sync();
    }

    public void clear() {
        real.clear();
        sync();
    }

    private void sync() {
        content = real.content;
        size = real.getSize();
    }
}
