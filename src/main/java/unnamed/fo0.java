package unnamed;

/** A one-argument function under its obfuscated name. */
public interface fo0 extends Callback {
}
