/*
 * Holds DEFAULT, one shared IntValue created with 0 when the class is initialised.
 */
package unnamed;

public abstract class Constants {

    public static final IntValue DEFAULT;

    static {
        DEFAULT = new IntValue(0);
    }

}
