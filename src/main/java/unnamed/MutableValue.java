/*
 * Adapts any snapshot State to MutableState: reads go straight to the wrapped state, writes first
 * cast it to MutableState, and destructuring yields the value and a setter.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/**
 * A Compose MutableState around a real snapshot State (read-only ones reject setValue), reads and
 * writes observed by the composition as usual.
 */
public final class MutableValue<T> implements MutableState<T> {
    public final State<T> real;

    public MutableValue(State<T> real) {
        this.real = real;
    }

    @Override
    public T getValue() {
        return real.getValue();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setValue(T value) {
        ((MutableState<T>) real).setValue(value);
    }

    @Override
    public T component1() {
        return getValue();
    }

    @Override
    public Function1<T, kotlin.Unit> component2() {
        // The setter returned for destructuring writes through setValue and always returns Unit.
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public boolean equals(Object other) {
        // Equality is identity of the wrapped state, so two wrappers of one state are equal, and
        // hashCode uses the same identity.
        return other instanceof MutableValue && ((MutableValue<?>) other).real == real;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(real);
    }

    @Override
    public String toString() {
        return "MutableValue(" + getValue() + ")";
    }
}
