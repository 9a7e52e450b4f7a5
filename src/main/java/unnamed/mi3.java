package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/** kotlinx launch under its obfuscated name: b(scope, context, block, defaults mask; bit 0 context, bit 1 start). */
public final class mi3 {
    private mi3() {
    }

    public static az0 b(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return new az0(BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block));
    }
}
