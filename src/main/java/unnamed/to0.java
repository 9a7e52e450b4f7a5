package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument (suspend) lambda under its obfuscated name, d(argument, continuation); see {@link hg2}. */
public interface to0 extends Function2<Object, Object, Object> {
    Object d(Object argument, Object continuation);

    @Override
    default Object invoke(Object argument, Object continuation) {
        return d(r50.of(argument), continuation instanceof kotlin.coroutines.Continuation ? g40.of(continuation) : continuation);
    }
}
