package unnamed;

/** The value f73 encodes: one field. */
public abstract class rd3 {
    public Object a;
}
