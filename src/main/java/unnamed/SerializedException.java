package unnamed;

/** Property key of the encoder copies' field descriptors. */
public @interface SerializedException {
}
