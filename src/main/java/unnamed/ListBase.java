package unnamed;

import kotlin.collections.AbstractList;

/** Kotlin's read-only AbstractList as the base of ImmutableList. */
public abstract class ListBase extends AbstractList {
    public ListBase(int unused) {
    }
}
