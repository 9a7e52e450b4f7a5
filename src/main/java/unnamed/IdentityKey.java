package unnamed;

/** An object compared by identity keys (a type only). */
public interface IdentityKey {
}
