/*
 * A suspend block that, when run, returns the Choreographer of the thread it runs on. invoke
 * builds a new instance for the given completion and runs it straight away with Unit.
 */
package unnamed;

import android.view.Choreographer;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ChoreographerLoader extends SuspendBlock implements ComposableFunction {

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        return ((ChoreographerLoader) create((ResumeHandle) completionArg, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    public ChoreographerLoader(int arity, ResumeHandle completion) {
        super(arity, completion);
    }

    @Override
    public final ResumeHandle create(ResumeHandle completion, Object value) {
        return new ChoreographerLoader(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any Choreographer is fetched.
        ResultKt.throwOnFailure(result);
        return Choreographer.getInstance();
    }
}
