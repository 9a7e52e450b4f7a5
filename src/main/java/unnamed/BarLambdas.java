package unnamed;

import cz.dalnotor.trasch.R;

/** The participants (admin) screen's top bar: title and back button content. */
public final class BarLambdas {
    public static final ComposableLambda title = new ComposableLambda(-300131001, false, new ResourceText(R.string.main_admin_title));
    public static final ComposableLambda navigationIcon = new ComposableLambda(-300131002, false, new ResourceText(R.string.back));

    private BarLambdas() {
    }
}
