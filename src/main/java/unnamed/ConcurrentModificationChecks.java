/*
 * One static helper that always throws a ConcurrentModificationException with no message.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public abstract class ConcurrentModificationChecks {
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
