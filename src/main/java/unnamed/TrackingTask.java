/*
 * Runs TrackingService.sendPendingPositions as a coroutine body and passes on the continuation it
 * receives; the scope argument is unused. The constructor's completion and kind arguments are not
 * stored.
 */
package unnamed;

import cz.dalnotor.trasch.tracking.TrackingService;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine body that posts TrackingService's queue (sendPendingPositions). */
public final class TrackingTask implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final TrackingService service;

    public TrackingTask(TrackingService service, Continuation<?> completion, byte kind) {
        this.service = service;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return service.sendPendingPositions(continuation);
    }
}
