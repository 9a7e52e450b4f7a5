package unnamed;

import java.util.ArrayList;

/** Composable items collected by a builder callback, then composed in order (library copy in AdminScreenLambda case 2). */
public final class ItemsBuilder {
    public final ArrayList<ComposableFunction> items = new ArrayList<>();

    public void render(ListItem target, Composer composer, int changed) {
        for (ComposableFunction item : items) {
            item.invoke(composer, changed);
        }
    }
}
