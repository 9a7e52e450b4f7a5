package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** A launched coroutine's Job under its obfuscated name; d cancels it. */
public final class az0 {
    public final Job real;

    public az0(Job real) {
        this.real = real;
    }

    public void d(CancellationException cause) {
        real.cancel(cause);
    }
}
