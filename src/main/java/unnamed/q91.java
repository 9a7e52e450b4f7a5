package unnamed;

/** An activity result launcher under its obfuscated name; b launches with input. */
public interface q91 {
    void launch(Object input);

    default void b(Object input) {
        launch(input);
    }
}
