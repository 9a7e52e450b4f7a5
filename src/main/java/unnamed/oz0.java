package unnamed;

import kotlin.reflect.KCallable;

/** KCallable (obfuscated name). */
public interface oz0 extends KCallable {
}
