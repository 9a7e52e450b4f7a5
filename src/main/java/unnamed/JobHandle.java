package unnamed;

import java.util.concurrent.CancellationException;

/** A job cancelled and joined with the continuation passed explicitly (library copies). */
public interface JobHandle {
    void cancel(CancellationException cause);

    Object join(Object continuation);
}
