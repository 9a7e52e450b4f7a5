package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// The library types DefaultValueProvider's library cases (6-24, 26-28: composition locals' default
// values, copies of Compose and androidx code the app does not run) and ComposableLambdaImpl name,
// with only the members they use. The registries stand for the locals; a copy only reads them.

/** The empty scope, a local's default. */
object EmptyScope : Scope

/** A local of scopes; provide runs content with it provided. */
object ScopeRegistry {
    @JvmField
    val current: DisposableEffectImpl? = null

    @JvmStatic
    fun provide(content: ComposableLambda, composer: Composer, changed: Int): Unit = libraryOnly()
}

/** Locals of holders. */
object ElevationHolder {
    @JvmField
    val current: Holder? = null
}

object LifecycleHolderRegistry {
    @JvmField
    val current: Holder? = null
}

/** The empty holder, a local's default. */
object EmptyHolder

/** Two locals' default holders. */
object DefaultHolders {
    @JvmField
    val defaultHolderA = Any()

    @JvmField
    val defaultHolderB = Any()
}

/** A local's default: a wrapped key. */
class ValueWrapper(value: Any?)

object HashGenerator {
    @JvmStatic
    fun generate(seed: Int): Any? = libraryOnly()
}

/** PathParser.PathDataNode.nodesToPath: draws the commands into the path. */
object PathBuilder {
    @JvmStatic
    fun build(commands: Array<PathCommand>, path: android.graphics.Path): Unit = libraryOnly()
}

/** Logs a local read that has no default. */
object DefaultLogger {
    @JvmStatic
    fun log(message: String) {
        Log.e("DefaultValueProvider", message)
    }
}

/** Thrown where a copy has no value to give (a local without default, a when without branch). */
class DefaultProviderException : RuntimeException()

/** Locals' defaults: elevation, delays, a provider's state, the empty result. */
object ElevationDefaults

class DelayUtils(first: Int, second: Int)

class ProviderState

object EmptyResult

/** kotlinx's Main dispatcher as the default case reads it. */
class DispatcherContext(@JvmField val real: CoroutineDispatcher)

object MainDispatchers {
    @JvmField
    val instance = DispatcherContext(Dispatchers.Main)
}
