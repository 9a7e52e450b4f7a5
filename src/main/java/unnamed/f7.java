package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class f7 extends t01 implements fo0 {

	public final byte K;
	public final g7 L;

	public f7 (g7  viewTreeAccessibility, byte b) {
		super(1);
		this.K = b;
		this.L = viewTreeAccessibility;
	}

	/**
	 * Mode 0 forwards the event through the view's parent; any other mode handles an l52.
	 */
	@Override public final Object g(Object arg) {
		byte mode2 = this.K;
		g7 s = this.L;
		switch (mode2) {
			case 0:
				AccessibilityEvent AccessibilityEvent = (AccessibilityEvent) arg;
				final View view = s.M;
				return view.getParent().requestSendAccessibilityEvent(view, AccessibilityEvent);
			default:
				l52 MeasuredItem = (l52) arg;
				// Returns unit without observing anything when the item is not in its own K.
				if (!MeasuredItem.K.contains(MeasuredItem)) {
					return yq2.a;
				}
				final kn1 snapshotObserver = s.M.getSnapshotObserver();
				final f7 viewSemanticsCallback = s.w0;
				final q6 block = new q6(MeasuredItem, s, (byte) 1);
				// Registers block for this item with s.w0 as the callback.
				snapshotObserver.a.c(MeasuredItem, viewSemanticsCallback, block);
				return yq2.a;
		}
	}
}
