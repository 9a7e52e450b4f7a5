package unnamed;

public final class f63 implements vi1 {

	public static final f63 a = new f63();

	static {
		// Every key in the chain is b13; only the numbers 1 to 11 differ.
		Class<b13> clazz0 = b13.class;
		
		Class<b13> clazz1 = b13.class;
		Class<b13> clazz2 = b13.class;
		Class<b13> clazz3 = b13.class;
		Class<b13> clazz4 = b13.class;
		Class<b13> clazz5 = b13.class;
		Class<b13> clazz6 = b13.class;
		Class<b13> clazz7 = b13.class;
		Class<b13> clazz8 = b13.class;
		Class<b13> clazz9 = b13.class;

		hh2.q(hh2.k(b13.class,
				hh2.m(hh2.k(clazz9,
				hh2.m(hh2.k(clazz8,
				hh2.m(hh2.k(clazz7,
				hh2.m(hh2.k(clazz6,
				hh2.m(hh2.k(clazz5,
				hh2.m(hh2.k(clazz4,
				hh2.m(hh2.k(clazz3, hh2.m(hh2.k(clazz2, hh2.m(hh2.k(clazz1, hh2.m(hh2.k(clazz0, new s03(1)), 2)), 3)), 4)), 5)), 6)), 7)),
				8)), 9)), 10)), 11)));
	}

	/**
	 * encode never returns normally; it always throws what hh2.j builds.
	 */
	@Override
	public final void encode(Object object, Object object2) {
		throw hh2.j(object);
	}
}
