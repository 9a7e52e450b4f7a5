/*
 * Mutable, serializable box for one int whose toString gives the bare number, e.g. 7 as "7".
 */
package unnamed;

import java.io.Serializable;

public final class IntHolder implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
