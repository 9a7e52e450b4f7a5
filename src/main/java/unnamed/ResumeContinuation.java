package unnamed;

public final class ResumeContinuation extends i40 {
   public Object result;
   public RaceApi receiver;
   public int label;
   public final RaceApi api;

   public ResumeContinuation(RaceApi api, i40 completion) {
      super(completion);
      this.api = api;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      // Sets the sign bit of label, then re-enters getMe with this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.api.getMe(null, this);
   }
}
