package unnamed;

/** Compose's OffsetProvider (a text handle's position) under its obfuscated name. */
public interface pj1 extends androidx.compose.foundation.text.selection.OffsetProvider {
}
