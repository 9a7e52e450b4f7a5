package unnamed;

/** Compose's focus states the library copies name. */
public enum FocusStateValue {
    Inactive,
    ActiveParent
}
