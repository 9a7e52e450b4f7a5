package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * A composable lambda: the real ComposableLambdaImpl (restart group, read tracking) around a project
 * block, a {@link ComposableFunction} (composer, changed), a Function3 (parameter, composer, changed) or a
 * Function4 (two parameters, composer, changed; a lazy list's item content).
 * Real Compose calls it with its own composer; the block always gets the project {@link Composer}.
 */
public final class ComposableLambda implements ComposableFunction, Function3<Object, Object, Object, Object> {
    public final ComposableLambdaImpl real;

    public ComposableLambda(int key, boolean tracked, Object block) {
        this.real = new ComposableLambdaImpl(key, tracked, body(block));
    }

    /** Replaces the block; readers of the lambda recompose when it changes. */
    public void update(Object block) {
        real.update(body(block));
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return real.invoke(Composer.real(composer), ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object parameter, Object composer, Object changed) {
        return real.invoke(parameter, Composer.real(composer), ((Number) changed).intValue());
    }

    /** What the real lambda runs: the project block, handed the bridge composer (one arity per class, as Kotlin checks it). */
    private static Object body(Object block) {
        if (block instanceof Function4) {
            return new TwoParameterBlock(block);
        }
        return block instanceof Function2 || !(block instanceof Function3) ? new PlainBlock(block) : new OneParameterBlock(block);
    }

    private abstract static class Body {
        final Object block;

        Body(Object block) {
            this.block = block;
        }

        @Override
        public boolean equals(Object other) {
            return other != null && other.getClass() == getClass() && ((Body) other).block == block;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(block);
        }
    }

    private static final class PlainBlock extends Body implements Function2<Object, Object, Object> {
        PlainBlock(Object block) {
            super(block);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object composer, Object changed) {
            return ((Function2<Object, Object, Object>) block).invoke(Composer.of(composer), changed);
        }
    }

    /** A block with one parameter before the composer. */
    private static final class OneParameterBlock extends Body implements Function3<Object, Object, Object, Object> {
        OneParameterBlock(Object block) {
            super(block);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object parameter, Object composer, Object changed) {
            return ((Function3<Object, Object, Object, Object>) block).invoke(parameter, Composer.of(composer), changed);
        }
    }

    /** A block with two parameters before the composer. */
    private static final class TwoParameterBlock extends Body implements Function4<Object, Object, Object, Object, Object> {
        TwoParameterBlock(Object block) {
            super(block);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object first, Object second, Object composer, Object changed) {
            return ((Function4<Object, Object, Object, Object, Object>) block).invoke(first, second, Composer.of(composer), changed);
        }
    }
}
