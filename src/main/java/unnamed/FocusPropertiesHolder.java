package unnamed;

/** Holds a focus target (compose-ui); library copies only. */
public abstract class FocusPropertiesHolder {
    public Object target;
}
