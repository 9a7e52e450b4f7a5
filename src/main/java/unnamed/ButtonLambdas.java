/*
 * One shared composable lambda that shows the open-map string resource under a fixed composition
 * key.
 */
package unnamed;

import cz.dalnotor.trasch.R;

/** The map action's content. */
public final class ButtonLambdas {
    public static final ComposableLambda icon = new ComposableLambda(-300131010, false, new ResourceText(R.string.main_open_map));

    private ButtonLambdas() {
    }
}
