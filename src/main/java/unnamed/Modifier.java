package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The project's modifier: a real Compose modifier under the project's type, a Modifier itself by
 * delegation, so either kind can be handed to real composables and chained with then.
 */
public class Modifier implements androidx.compose.ui.Modifier {
    public final androidx.compose.ui.Modifier real;

    public Modifier(androidx.compose.ui.Modifier real) {
        this.real = real;
    }

    /** The project modifier for a real one (the same object when it already is one). */
    public static Modifier of(androidx.compose.ui.Modifier modifier) {
        return modifier instanceof Modifier ? (Modifier) modifier : new Modifier(modifier);
    }

    private static androidx.compose.ui.Modifier unwrap(androidx.compose.ui.Modifier modifier) {
        return modifier instanceof Modifier ? ((Modifier) modifier).real : modifier;
    }

    @Override
    public Modifier then(androidx.compose.ui.Modifier other) {
        return of(real.then(unwrap(other)));
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return real.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return real.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return real.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return real.all(predicate);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof androidx.compose.ui.Modifier && real.equals(unwrap((androidx.compose.ui.Modifier) other));
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
