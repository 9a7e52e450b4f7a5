package unnamed;

import kotlin.jvm.internal.markers.KMutableMap;

/** Kotlin's mutable map entry marker under its obfuscated name. */
public interface rz0 extends KMutableMap.Entry {
}
