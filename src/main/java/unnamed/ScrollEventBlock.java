package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The scroll event AccessibilityDelegateCallback sends for a scope under read observation (the real
 * delegate does this).
 */
public final class ScrollEventBlock implements Function0<Object> {
    public final ScrollObservationScope scope;
    public final ComposeAccessibilityDelegate delegate;

    public ScrollEventBlock(ScrollObservationScope scope, ComposeAccessibilityDelegate delegate, byte kind) {
        this.scope = scope;
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        return LibraryCopiesKt.libraryOnly();
    }
}
