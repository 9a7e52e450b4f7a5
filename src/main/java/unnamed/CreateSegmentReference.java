/*
 * Calls kotlinx's semaphore createSegment through a two-argument function reference: call builds a
 * new SemaphoreSegment from an id and the previous segment.
 */
package unnamed;

import kotlinx.coroutines.sync.SemaphoreKt;

public final class CreateSegmentReference extends FunctionReferenceBase implements SuspendCallable {

	public static final CreateSegmentReference INSTANCE = new CreateSegmentReference(2, SemaphoreKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

	public CreateSegmentReference(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object call(Object idArgument, Object prevArgument) {
		// The id may be any Number and is narrowed to long; a non-Number id or a prev that is not
		// a SemaphoreSegment throws ClassCastException.
		long id = ((Number) idArgument).longValue();
		SemaphoreSegment prev = (SemaphoreSegment) prevArgument;
		int segmentSize = SemaphoreSettings.SEGMENT_SIZE;
		return new SemaphoreSegment(id, prev, 0);
	}
}
