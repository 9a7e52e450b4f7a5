package unnamed;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** A main dispatcher that is also a Delay; O is its immediate form. */
public abstract class tr0 extends MainCoroutineDispatcher implements Delay {
    public tr0 O;
}
