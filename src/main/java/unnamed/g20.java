package unnamed;

/** The layout node factory under its obfuscated name. */
public interface g20 extends NodeFactory {
}
