package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCallbackStub extends RemoteStub {
   public final Object result;
   public final TaskCompletionSource callback;

   public StatusCallbackStub(Boolean result, TaskCompletionSource callback) {
      super("com.google.android.gms.common.api.internal.IStatusCallback", (byte) 0);
      this.result = result;
      this.callback = callback;
   }

   @Override
   public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
      // Only transaction code 1 is handled; any other code returns false.
      if (code != 1) {
         return false;
      }
      Status status = (Status)ParcelCodec.readTyped(data, Status.CREATOR);
      ParcelCodec.checkFullyRead(data);
      int statusCode = status.getStatusCode();
      // A status code of 0 or below delivers the stored result. A positive code delivers an
      // exception, which is resolvable when status.getResolution() is non-null.
      if (statusCode <= 0) {
         this.callback.setResult(this.result);
      }
      else {
         Exception exception;
         if (status.getResolution() != null) {
            exception = new ResolvableApiException(status);
         }
         else {
            exception = new ApiException(status);
         }
         callback.setException(exception);
      }
      return true;
   }

   /** Type 0 stubs hand every transaction to handleTransaction; none reaches here. */
   @Override
   public final boolean handleRequest(int code, Parcel data) {
      return false;
   }
}
