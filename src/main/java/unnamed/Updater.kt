package unnamed

import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.Updater as RealUpdater

/** The real Updater's set and reconcile for the layout node being emitted, callable from Java. */
object Updater {
    @JvmStatic
    fun set(composer: RealComposer, setter: NodeSetter, value: Any?) {
        RealUpdater<Any>(composer).set(value, setter)
    }

    @JvmStatic
    fun setKey(composer: RealComposer, keyHash: Int, setter: NodeSetter) {
        RealUpdater<Any>(composer).set(keyHash, setter)
    }

    @JvmStatic
    fun apply(composer: RealComposer, block: UnitLambda) {
        RealUpdater<Any>(composer).reconcile(block)
    }
}
