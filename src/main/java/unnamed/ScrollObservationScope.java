package unnamed;

import java.util.List;

/** A scroll observation scope of the accessibility delegate, and all scopes of that delegate. */
public final class ScrollObservationScope {
    public List allScopes;
}
