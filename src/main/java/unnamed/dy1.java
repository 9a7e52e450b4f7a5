package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

/** {@link ScopeUpdate} under its obfuscated name, the restart lambda in {@link #d}. */
public final class dy1 extends ScopeUpdate {
    public Function2 d;

    public dy1(ScopeUpdateScope real) {
        super(real);
    }

    @Override
    Function2 restartBlock() {
        return d;
    }
}
