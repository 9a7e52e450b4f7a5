@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.runtime.collection.ScopeMap

/** Compose's ScopeMap operations on a [MultiValueMap]: removeValue drops one scope of a key, removeKey drops a scope from every key. */
object ScopeMaps {
    @JvmStatic
    fun removeValue(map: MultiValueMap, key: Any, scope: Any) {
        ScopeMap<Any, Any>(map.map).remove(key, scope)
    }

    @JvmStatic
    fun removeKey(map: MultiValueMap, scope: Any) {
        ScopeMap<Any, Any>(map.map).removeScope(scope)
    }
}
