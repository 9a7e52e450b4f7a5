package unnamed;

public final class f82 extends ep0 implements to0 {

	/**
	 * Function reference to createSegment that links each new segment to the one before it.
	 */
	public static final f82 R = new f82(2, h82.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

	public f82(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object d(Object object, Object object2) {
		long id = ((Number) object).longValue();
		i82 prev = (i82) object2;
		int i = h82.a;
		// The third argument is always 0 here.
		return new i82(id, prev, 0);
	}
}
