package unnamed;

/** The content ComposableWrapper 0 restarts; render composes it (a library composable not in this program). */
public abstract class SavableContent {
    public abstract void render(EmptyProvider initializer, ContentInstance instance, ContentIdentifier identifier, ContentConfig config,
            Composer composer, int changed);
}
