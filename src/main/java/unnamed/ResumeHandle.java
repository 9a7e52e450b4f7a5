package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation as ChoreographerLoader types it; {@link g40} is one, so real continuations reach it through g40.of. */
public interface ResumeHandle extends Continuation<Object> {
}
