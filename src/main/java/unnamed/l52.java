package unnamed;

import java.util.List;

/** A scroll observation scope: K, all scopes of its delegate. */
public final class l52 {
    public List K;
}
