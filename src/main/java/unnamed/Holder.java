package unnamed;

/**
 * content stays null until a caller assigns it.
 */
public final class Holder {

    public Content content;

    public Holder() {
        this.content = null;
    }

}
