package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow as KotlinxMutableStateFlow

/** kotlinx's MutableStateFlow under the code's name. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface StateFlow<T> : KotlinxMutableStateFlow<T> {
    /** `value = …` when expected is null, else compareAndSet. */
    @Suppress("UNCHECKED_CAST")
    fun updateState(expected: Any?, value: T): Boolean {
        if (expected == null) {
            this.value = value
            return true
        }
        return compareAndSet(expected as T, value)
    }
}

/** The one runtime object behind the state flow names: a real kotlinx MutableStateFlow. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateHolder<T>(initial: T) : StateFlow<T>, KotlinxMutableStateFlow<T> by KotlinxMutableStateFlow(initial)
