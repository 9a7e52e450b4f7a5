package unnamed;

/** e61 under IterableWrapper's other mode. */
public final class qo2 extends e61 {
    public qo2(IterableWrapper wrapper) {
        super(wrapper);
    }
}
