/*
 * Restarts the content by handing every argument, the composer and change flags included,
 * unchanged to the content's own render method.
 */
package unnamed;

/** The composable ComposableWrapper 0 restarts: the content composes itself. */
public final class ContentRenderer {
    private ContentRenderer() {
    }

    public static void render(SavableContent content, EmptyProvider initializer, ContentInstance instance, ContentIdentifier identifier,
            ContentConfig config, Composer composer, int changed) {
        content.render(initializer, instance, identifier, config, composer, changed);
    }
}
