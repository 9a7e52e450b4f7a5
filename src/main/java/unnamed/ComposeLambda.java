/*
 * Wraps a ComposeBlock with a fixed key and content as a composable function that takes a composer
 * and a changed-flags integer. The constructor used sets kind, and invoke branches on it: kind 0
 * may skip through the composer, while any other kind always calls the block. Both paths return
 * UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeLambda implements ComposableFunction {
    public final ComposeBlock block;
    public final int key;
    public final Object content;

    // 0: may skip when nothing changed; otherwise always calls the block.
    public final byte kind;

    public ComposeLambda(int key, ComposeBlock block, Object content) {
        this.kind = 0;
        this.block = block;
        this.key = key;
        this.content = content;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UnitValue unit = UnitValue.INSTANCE;

        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;


        switch (kind) {
            case 0:
                // Unboxing throws NullPointerException when changedArg is null.
                int changedFlags = changed;

                // Only the low bit of changed is forwarded. The block runs unless bits 0–1 equal
                // 2; otherwise composer.skipToGroupEnd() is called.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    block.invoke(key, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // This throws NullPointerException on a null changedArg, and the value is not used
                // in any other way.
                changed.getClass();
                block.invoke(key, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }

    /**
     * The argument order differs from the kind-0 constructor, since block comes before key here.
     */
    public ComposeLambda(ComposeBlock block, int key, Object content, int flags) {
        this.kind = 1;
        this.block = block;
        this.key = key;
        this.content = content;
    }
}
