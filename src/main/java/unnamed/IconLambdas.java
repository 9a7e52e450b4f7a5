/*
 * One static lambda, created at class load, wraps ResourceText for the refresh string.
 */
package unnamed;

import cz.dalnotor.trasch.R;

/** The refresh action's content. */
public final class IconLambdas {
    public static final ComposableLambda icon = new ComposableLambda(-300131009, false, new ResourceText(R.string.refresh));

    private IconLambdas() {
    }
}
