package unnamed;

import cz.dalnotor.trasch.R;

/** The race screen's top bar (title, back, its action) and the main screen's title. */
public final class ScreenLambdas {
    public static final ComposableLambda title = new ComposableLambda(-300131005, false, new ResourceText(R.string.race_title));
    public static final ComposableLambda navigationIcon = new ComposableLambda(-300131006, false, new ResourceText(R.string.back));
    public static final ComposableLambda icon = new ComposableLambda(-300131007, false, new ResourceText(R.string.refresh));
    public static final ComposableLambda mainTitle = new ComposableLambda(-300131008, false, new ResourceText(R.string.app_name));

    private ScreenLambdas() {
    }
}
