package unnamed;

import java.util.Iterator;

public final class IterableWrapper implements l82 {
	public final byte mode;
	public final Object paint;

	public IterableWrapper(Object source, byte mode) {
		this.mode = mode;

		this.paint = source;
	}

	@Override
	public final Iterator iterator() {
		switch (this.mode) {
			case 0:
				return new e61(this);

			case 1:
				// Mode 1 returns the same iterator every time, so a second pass continues where
				// the first stopped.
				return (Iterator) this.paint;

			default:
				return new qo2(this);
		}
	}

}
