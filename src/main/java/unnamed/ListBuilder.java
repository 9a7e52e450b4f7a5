package unnamed;

import java.util.List;

/** A mutable builder of an ImmutableList (PersistentList.Builder). */
public interface ListBuilder extends List {
    ImmutableList build();
}
