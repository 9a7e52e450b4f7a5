package unnamed;

import java.util.List;

/** Composer name used by the slot-table helpers; a supertype of the one composer bridge, {@link Composer}. */
public abstract class GroupComposer implements androidx.compose.runtime.Composer {
    /** The real composer's slot table, as SwitchTask 6 (a library copy) reads it; internal to Compose, so not set. */
    public GroupTable slotTable;

    /** The composer's current group stack (SwitchTask 6); internal to Compose. */
    public List currentStack() {
        throw new UnsupportedOperationException("library copy: the real library does this");
    }
}
