package unnamed;

public abstract class Defaults {

	public static final int ZERO;

	static {
		// ZERO is always 0; an IntValue(0) is also created once at class load.
		ZERO = 0;
		new IntValue(0);
	}
}
