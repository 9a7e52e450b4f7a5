package unnamed;

import cz.dalnotor.trasch.R;

/** The registration desk's top bar: title and back button content. */
public final class HeaderLambdas {
    public static final ComposableLambda title = new ComposableLambda(-300131003, false, new ResourceText(R.string.main_prez_title));
    public static final ComposableLambda navigationIcon = new ComposableLambda(-300131004, false, new ResourceText(R.string.back));

    private HeaderLambdas() {
    }
}
