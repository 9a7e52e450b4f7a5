package unnamed;

/** A state object: the first record of its chain. */
public interface Observable {
    ChainedValue firstRecord();
}
