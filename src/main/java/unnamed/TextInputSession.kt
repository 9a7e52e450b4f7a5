package unnamed

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.ViewRootForTest

@JvmField
val interceptorLocal = compositionLocalKey(SharedLambdas.interceptorDefault, 1)

suspend fun PlatformTextInputModifierNode.establishTextInputSession(session: SessionBlock): Nothing {
    // Owner and layout node are looked up only while attached; an unattached node ends in an
    // illegal-state error instead.
    if (node.isAttached) {
        val owner = NodeLookup.requireOwner(this)
        val localMap = NodeLookup.requireLayoutNode(this).localMap as CompositionLocalMap
        // A session is only started here when nothing is provided for interceptorLocal.
        if (LocalMaps.read(localMap, interceptorLocal) == null) {
            runTextInputSession(owner, session)
        } else {
            SessionErrors.interceptorPresent()
        }
    } else {
        error("establishTextInputSession called from an unattached node")
    }
}

/**
 * Any owner that is not a ViewRootForTest fails this cast.
 */
suspend fun runTextInputSession(owner: RootForTest, session: SessionBlock): Nothing =
    (owner as ViewRootForTest).textInputSession(session)
