/*
 * A click callback that raises a CountState's count by one on each call, so code watching the
 * count sees a new value per click.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The recenter button: counts one more request. */
public final class BumpCounter implements Function0 {
    public final CountState counter;
    public final byte kind;

    public BumpCounter(CountState counter, byte kind) {
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        counter.setCount(counter.getCount() + 1);
        return kotlin.Unit.INSTANCE;
    }
}
