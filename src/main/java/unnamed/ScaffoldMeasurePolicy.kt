package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.layout.MeasureResult
import java.lang.reflect.Method

/**
 * The scaffold's measure policy (a SubcomposeLayout policy, scope and constraints in): material3's own
 * ScaffoldLayout policy, which subcomposes and places the slots around the content.
 */
class ScaffoldMeasurePolicy(
    @JvmField val contentWindowInsets: WindowInsets,
    @JvmField val topBar: ComposableFunction,
    @JvmField val snackbar: ComposableFunction,
    @JvmField val fab: ComposableFunction,
    @JvmField val fabPosition: Int,
    @JvmField val bottomBar: ComposableFunction,
    @JvmField val contentPadding: ScaffoldContentPadding,
    @JvmField val body: ComposableFunction,
) : ComposableFunction {
    override fun invoke(scope: Any?, constraints: Any?): Any? = MEASURE.invoke(
        null, contentWindowInsets, topBar, snackbar, fab, fabPosition, bottomBar, contentPadding.real, body, scope, constraints,
    ) as MeasureResult

    private companion object {
        /** ScaffoldLayout's measure lambda in material3 1.4.0. */
        val MEASURE: Method = Class.forName("androidx.compose.material3.ScaffoldKt").declaredMethods
            .single { it.name == "ScaffoldLayout_FMILGgc\$lambda\$15\$lambda\$14" }
            .apply { isAccessible = true }
    }
}
