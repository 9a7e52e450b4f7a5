package unnamed;

/** The content a Holder keeps (a type only). */
public interface Content {
}
