package unnamed;

import kotlin.sequences.Sequence;

/** Kotlin Sequence (obfuscated name). */
public interface l82 extends Sequence {
}
