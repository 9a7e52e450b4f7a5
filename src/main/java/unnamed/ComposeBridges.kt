package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer as RealComposer

/*
 * Java calls the bridges in this package with the composer and flags passed explicitly. Each runs the
 * real composable inside a composable lambda invoked with the real composer (material3 functions with
 * value-class parameters have mangled JVM names Java cannot call).
 */

/** Runs [content] at the current position of [composer]'s composition. */
@Suppress("UNCHECKED_CAST")
fun compose(composer: RealComposer, content: @Composable () -> Unit) {
    (content as (RealComposer, Int) -> Any?).invoke(Composer.real(composer), 0)
}

/** A project composable as a real composable lambda. */
@Suppress("UNCHECKED_CAST")
fun composable(content: ComposableFunction): @Composable () -> Unit =
    (content as? ComposableLambda ?: ComposableLambda(0, false, content)) as @Composable () -> Unit

/** Whether bit [index] of a defaults mask is set. */
fun isDefault(defaults: Int, index: Int): Boolean = defaults and (1 shl index) != 0

/** material3 contentColorFor for a packed colour. */
fun contentColorFor(color: Long, composer: RealComposer): Long {
    var result = 0L
    compose(composer) { result = androidx.compose.material3.contentColorFor(Color(color.toULong())).value.toLong() }
    return result
}
