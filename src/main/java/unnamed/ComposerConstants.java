package unnamed;

/** Composer.Empty under another name. */
public final class ComposerConstants {
    public static final Object EMPTY = Markers.EMPTY;

    private ComposerConstants() {
    }
}
