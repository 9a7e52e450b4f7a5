@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.isSpecified

/* The lambdas of CursorHandles (a copy of Compose's cursor handle). */

/** The cursor handle's semantics: a cursor handle's info at the provider's position. */
class CursorHandleSemantics internal constructor(private val position: OffsetProvider, kind: Byte) : Callback {
    override fun invoke(receiver: Any?): Any? {
        (receiver as SemanticsPropertyReceiver)[SelectionHandleInfoKey] =
            SelectionHandleInfo(Handle.Cursor, position.provide(), SelectionHandleAnchor.Middle, true)
        return Unit
    }
}

/** The handle popup's content: the default handle (CursorHandles.DefaultCursorHandle), at the top centre of a box of at least the touch target size when one is given. */
class CursorHandlePopupContent(private val minTouchTargetSize: Long, private val modifier: Modifier) : ComposableFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val size = DpSize(minTouchTargetSize)
        if (size.isSpecified) {
            compose(Composer.real(composer)) {
                Box(modifier.requiredSizeIn(minWidth = size.width, minHeight = size.height), contentAlignment = Alignment.TopCenter) {
                    CursorHandles.DefaultCursorHandle(ModifierCompanion.INSTANCE, Composer.of(currentComposer), 0, 0)
                }
            }
        } else {
            CursorHandles.DefaultCursorHandle(modifier, Composer.of(composer), 0, 0)
        }
        return Unit
    }
}
