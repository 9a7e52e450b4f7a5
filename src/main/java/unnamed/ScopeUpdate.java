package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

/**
 * The restart scope returned by endRestartGroup: the project code stores its restart lambda in
 * {@link #block}; the real scope then runs it with the bridge composer.
 */
public class ScopeUpdate implements ScopeUpdateScope, Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> {
    public Function2 block;
    /** Set only by the project's copy of a composable lambda's scope tracking; the bridge leaves it null. */
    public ScopeOwner owner;
    private final ScopeUpdateScope real;

    public ScopeUpdate(ScopeUpdateScope real) {
        this.real = real;
        real.updateScope(this);
    }

    @Override
    public void updateScope(Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> block) {
        real.updateScope(block);
    }

    @Override
    @SuppressWarnings("unchecked")
    public kotlin.Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        block.invoke(Composer.of(composer), changed);
        return kotlin.Unit.INSTANCE;
    }

    /** The recompose scope's token, tracked instances (value: token) and derived-state dependencies, as ApplyFunction reads them. */
    public int token;
    public Table instances;
    public MultiValueMap dependencies;
}
