/*
 * A Kotlin Sequence whose iterator() depends on mode: mode 1 returns the source object itself as
 * the Iterator, and every other mode wraps this sequence in a DelegatingIterator.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableSequence implements Sequence {
	public final byte mode;
	public final Object source;

	public IterableSequence(Object source, byte mode) {
		this.mode = mode;

		this.source = source;
	}

	@Override
	public final Iterator iterator() {
		switch (this.mode) {
			case 0:
				return new DelegatingIterator(this);

			case 1:
				return (Iterator) this.source;

			default:
				return new DelegatingIterator(this);
		}
	}

}
