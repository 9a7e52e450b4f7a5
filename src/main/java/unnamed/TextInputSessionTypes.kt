@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.runtime.CompositionLocalMap

/* What TextInputSession (Compose's establishTextInputSession) runs on: the node, its owner and its composition locals. */

typealias SessionBlock = suspend PlatformTextInputSessionScope.() -> Nothing

/** The owner's text input session. */
suspend fun ViewRootForTest.textInputSession(session: SessionBlock): Nothing = (this as Owner).textInputSession(session)

object NodeLookup {
    fun requireOwner(node: PlatformTextInputModifierNode): RootForTest = node.requireOwner() as RootForTest

    fun requireLayoutNode(node: PlatformTextInputModifierNode): LayoutInfo = node.requireLayoutNode()
}

/** A layout node's composition locals. */
val LayoutInfo.localMap: CompositionLocalMap get() = (this as LayoutNode).compositionLocalMap

/** A static composition local with its default (the kind is not used). */
fun compositionLocalKey(default: () -> Any?, kind: Int): ValueHolder = CompositionLocalKey(staticCompositionLocalOf(default))

/** A real composition local as a [ValueHolder]. */
class CompositionLocalKey(@JvmField val local: ProvidableCompositionLocal<Any?>) : ValueHolder {
    @OptIn(InternalComposeApi::class)
    override fun current(composer: Composer): Any? = composer.consume(local)
}

object LocalMaps {
    fun read(map: CompositionLocalMap, key: ValueHolder): Any? = map[(key as CompositionLocalKey).local]
}

object SharedLambdas {
    /** No text input interceptor. */
    @JvmField
    val interceptorDefault: () -> Any? = { null }
}

object SessionErrors {
    fun interceptorPresent(): Nothing = libraryOnly()
}
