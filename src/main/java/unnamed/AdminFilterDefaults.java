package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The admin list's saveable filter states, each made once: 0 the status filter (all), 1 the route (none),
 * 2 the app filter (none), 3 recently seen only (off), 4 the search text (empty), 5 the intent's participant
 * scrolled to (not yet). DefaultValueProvider cases 0-5 make the same states.
 */
public final class AdminFilterDefaults implements Function0 {
    public final byte kind;

    public AdminFilterDefaults(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ValueFactory.create(Category.VSE);
            case 1:
            case 2:
                return ValueFactory.create(null);
            case 4:
                return ValueFactory.create("");
            default:
                return ValueFactory.create(Boolean.FALSE);
        }
    }
}
