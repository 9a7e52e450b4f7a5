package unnamed;

import androidx.collection.MutableScatterMap;

/** Compose's ScopeMap (a multimap over an androidx MutableScatterMap); {@link ScopeMaps} holds its multimap operations. */
public final class MultiValueMap {
    public final MutableScatterMap<Object, Object> map;

    public MultiValueMap(MutableScatterMap<Object, Object> map) {
        this.map = map;
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public Object remove(Object key) {
        return map.remove(key);
    }
}
