package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Kotlin's read-only collection marker under its obfuscated name. */
public interface pz0 extends KMappedMarker {
}
