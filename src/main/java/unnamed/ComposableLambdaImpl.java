/*
 * Composable body with two modes selected by caseId. Mode 0 draws function, when present, inside a
 * replace group, then draws block after that group. Any other mode wraps a new mode-0 instance
 * holding the same function and block in a remembered composable lambda and hands it to
 * ScopeRegistry.provide. Both modes skip to the group end when the composer says the content need
 * not run.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableLambdaImpl implements ComposableFunction {
    public final byte caseId;
    public final ComposableFunction function;  // can be null
    public final ComposableFunction block;

    public ComposableLambdaImpl(ComposableFunction function, ComposableFunction block, byte caseId) {
        this.caseId = caseId;
        this.function = function;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit;
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                unit = Unit.INSTANCE;
                // Nested calls receive changed flags of 0 instead of the caller's bits.
                Integer zero = 0;
                // Renders only if shouldExecute agrees. (changed & 3) != 2 is false for 2 and true
                // for 3.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A null function still opens its own group, so the end(false) below always has
                    // a matching start.
                    if (function == null) {
                        composer.startReplaceGroup(-1102039173);
                    } else {
                        composer.startReplaceGroup(795734342);
                        function.invoke(composer, zero);
                    }
                    composer.end(false);
                    // block runs after end(false), so it sits outside the replace group opened
                    // above.
                    block.invoke(composer, zero);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer providingComposer = (Composer) composerArg;
                int providingChanged = ((Number) changedArg).intValue();
                unit = Unit.INSTANCE;
                if (providingComposer.shouldExecute(providingChanged & 1, (providingChanged & 3) != 2)) {

                    final DisposableEffectImpl scope = ScopeRegistry.current;

                    // Passing the same function and block into a mode-0 instance makes the
                    // provided content render exactly what mode 0 draws.
                    ScopeRegistry.provide(ComposableLambdas.rememberComposableLambda(-459506658, new ComposableLambdaImpl(function, block, (byte) 0), providingComposer), providingComposer, 438);
                } else {
                    providingComposer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
