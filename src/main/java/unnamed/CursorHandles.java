/*
 * Draws the text cursor's handle. CursorHandle remembers a semantics callback for the offset
 * provider and opens a handle popup at top centre whose content shows DefaultCursorHandle, a
 * Spacer CURSOR_HANDLE_WIDTH by 25 with CursorHandleDrawing composed on it. Each function stores
 * an updater built from its arguments on the restart scope, when one is returned.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.platform.InspectableValueKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class CursorHandles {

	public static final float CURSOR_HANDLE_WIDTH;

	static {
		// 25 * 2 / 2.4142137 works out to about 20.71.
		CURSOR_HANDLE_WIDTH = 25.0F * 2.0F / 2.4142137F;
	}

	public static final void CursorHandle(OffsetProvider state, Modifier modifier, long value, Composer composer, int changed) {

		composer.startRestartGroup(1776202187);

		// State sets 4 or 2 and modifier 32 or 16 as each changed or not, and 0x80 is always set;
		// with neither changed and changed = 0, dirty is 0x92, making the test below false.
		int dirty = (composer.changed(state) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16) | 0x80;
		int unchanged = 0;

		if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
			composer.startDefaults();
			int flags;
			// The incoming value survives only when bit 0 of changed is set and defaults are
			// valid; both branches clear bits 7-9.
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				flags = dirty & ~0x380;
			} else {
				flags = dirty & ~0x380;
				// default value when the caller passed none
				value = 9205357640488583168L;
			}
			composer.endDefaults();
			int stateBits = flags & 0xe;
			int invalid = stateBits == 4 ? 1 : unchanged;
			Object cached = composer.rememberedValue();
			// A new semantics callback is built only when state changed (bits 1-3 equal 4) or the
			// slot is empty; otherwise the remembered one is reused.
			if (invalid != 0 || cached == Markers.EMPTY) {
				cached = new CursorHandleSemantics(state, (byte) 3);
				composer.updateRememberedValue(cached);
			}
			Modifier semanticsModifier = SemanticsModifiers.semantics(modifier, (Callback) cached);
			AndroidSelectionHandles_androidKt.HandlePopup(state, Alignments.TOP_CENTER, (Function2) ComposableLambdas.rememberComposableLambda(-1653527038, new CursorHandlePopupContent(value, semanticsModifier), composer), composer, stateBits | 0x1b0);
		} else
			composer.skipToGroupEnd();

		ScopeUpdate scope = composer.endRestartGroup();
		if (scope != null)
			scope.block = new CursorHandleUpdater(state, modifier, value, changed);
	}

	public static final void DefaultCursorHandle(Modifier modifier, Composer composer, int changed, int defaults) {

		composer.startRestartGroup(694251107);

		int useDefault = defaults & 1;
		int dirty;
		if (useDefault != 0) {
			// When bit 0 of defaults is set, modifier is replaced by ModifierCompanion.INSTANCE below.
			dirty = changed | 6;
		} else {
			dirty = (composer.changed(modifier) ? 4 : 2) | changed;
		}

		if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
			if (useDefault != 0) {
				modifier = ModifierCompanion.INSTANCE;
			}
			SpacerKt.Spacer(ComposedModifierKt.composed(Sizing.size(modifier, CURSOR_HANDLE_WIDTH, 25), InspectableValueKt.getNoInspectorInfo(), (Function3) new CursorHandleDrawing((byte) 1)), composer, 0);
		} else
			composer.skipToGroupEnd();

		ScopeUpdate scope = composer.endRestartGroup();
		// The recorded modifier is ModifierCompanion.INSTANCE when bit 0 of defaults was set,
		// since it was replaced above.
		if (scope != null)
			scope.block = new DefaultCursorHandleUpdater(modifier, changed, defaults);
	}
}
