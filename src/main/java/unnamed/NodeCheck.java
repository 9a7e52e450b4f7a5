package unnamed;

import kotlin.jvm.functions.Function1;

/** The layout node's reconcile step (the object is an {@link UnitLambda}). */
public interface NodeCheck extends Function1<Object, kotlin.Unit> {
}
