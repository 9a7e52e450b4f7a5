package unnamed;

/** Composer name used by the slot-table helpers; a supertype of the one composer bridge, {@link Composer}. */
public abstract class GroupComposer implements androidx.compose.runtime.Composer {
}
