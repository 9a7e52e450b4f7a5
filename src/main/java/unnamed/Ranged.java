package unnamed;

/** A group of a NodeTable (a type only). */
public interface Ranged {
}
