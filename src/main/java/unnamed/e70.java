package unnamed;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;

/** kotlinx's DefaultExecutor (obfuscated name). */
public abstract class e70 {
    public static final Delay T = DefaultExecutor.INSTANCE;
}
