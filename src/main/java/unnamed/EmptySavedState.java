package unnamed;

/** BaseSavedState.EMPTY_STATE: the saved state of a view without super state. */
public final class EmptySavedState extends BaseSavedState {
}
