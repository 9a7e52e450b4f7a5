/*
 * Keeps RaceApi.getMe's suspended state between resumptions; each resume stores the result and
 * calls getMe again with this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetMeContinuation extends ContinuationImpl {
   public Object result;
   public RaceApi receiver;
   public int label;
   public final RaceApi api;

   public GetMeContinuation(RaceApi api, ContinuationImpl completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this frame as resumed, while the lower bits still hold the suspension
      // point.
      this.label |= Integer.MIN_VALUE;
      return this.api.getMe(null, this);
   }
}
