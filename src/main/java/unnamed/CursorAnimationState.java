package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A text cursor's blink state (compose-foundation's CursorAnimationState): the running blink job. */
public final class CursorAnimationState {
    public final AtomicReference<Object> activeJob = new AtomicReference<>(null);
}
