package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import kotlin.jvm.internal.Lambda;

public final class AccessibilityDelegateCallback extends Lambda<Object> implements Callback {

	public final byte kind;
	public final ComposeAccessibilityDelegate delegate;

	public AccessibilityDelegateCallback(ComposeAccessibilityDelegate delegate, byte kind) {
		super(1);
		this.kind = kind;
		this.delegate = delegate;
	}

	/**
	 * Kind 0 forwards the event through the view's parent; any other kind handles a scroll observation
	 * scope.
	 */
	@Override public final Object invoke(Object argument) {
		switch (this.kind) {
			case 0:
				AccessibilityEvent event = (AccessibilityEvent) argument;
				final View view = delegate.view;
				return view.getParent().requestSendAccessibilityEvent(view, event);
			default:
				ScrollObservationScope scope = (ScrollObservationScope) argument;
				// Returns unit without observing anything when the scope is not in its own allScopes.
				if (!scope.allScopes.contains(scope)) {
					return UnitValue.INSTANCE;
				}
				final ViewSnapshotObserver snapshotObserver = delegate.view.getSnapshotObserver();
				final AccessibilityDelegateCallback scheduleScrollEvent = delegate.scheduleScrollEventIfNeededLambda;
				final ScrollEventBlock block = new ScrollEventBlock(scope, delegate, (byte) 1);
				// Registers block for this scope with scheduleScrollEvent as the callback.
				snapshotObserver.observer.observeReads(scope, scheduleScrollEvent, block);
				return UnitValue.INSTANCE;
		}
	}
}
