package unnamed;

import kotlin.Unit;

/**
 * Case 0 renders an optional inner function followed by block. Any other case provides a
 * remembered case-0 instance.
 */
public final class ComposableLambdaImpl implements ComposableFunction {
    public final byte caseId;
    public final ComposableFunction function;  // can be null
    public final KeyedLambda block;

    public ComposableLambdaImpl(ComposableFunction function, KeyedLambda block, byte caseId) {
        this.caseId = caseId;
        this.function = function;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.caseId) {
            case 0:
                Composer s = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                unit = Unit.INSTANCE;
                Integer num = 0;
                // Renders only if shouldRender agrees. (intValue & 3) != 2 is false for 2 and true
                // for 3.
                if (s.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ComposableFunction inner = this.function;
                    // A null function still opens its own group, so the endGroup below always has
                    // a matching start.
                    if (inner == null) {
                        s.startReplaceGroup(-1102039173);
                    } else {
                        s.startReplaceGroup(795734342);
                        inner.invoke(s, num);
                    }
                    s.end(false);
                    KeyedLambda content = this.block;
                    // block always runs after the inner group, with 0 as its argument.
                    content.invoke(s, num);
                } else {
                    s.skipToGroupEnd();
                }
                return unit;
            default:
                Composer s2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                unit = Unit.INSTANCE;
                if (s2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ComposableFunction inner2 = this.function;
                    KeyedLambda content2 = this.block;

                    final ScopeHolder scope = ScopeRegistry.current;

                    // Wraps the same function and block in a case-0 instance so they render inside
                    // the provided scope.
                    ScopeRegistry.provide(ChallengeComposablesKt.rememberLambda(-459506658, new ComposableLambdaImpl(inner2, content2, (byte) 0), s2), s2, 438);
                } else {
                    s2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
