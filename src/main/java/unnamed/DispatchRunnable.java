package unnamed;

import com.google.android.gms.signin.internal.zak;

/** Hands a sign-in response to its stub on the stub's handler (RemoteStub code 8). */
public final class DispatchRunnable implements Runnable {
    public final ConsentCallbackStub stub;
    public final zak status;

    public DispatchRunnable(ConsentCallbackStub stub, zak status, byte kind) {
        this.stub = stub;
        this.status = status;
    }

    @Override
    public void run() {
        stub.onConsentStatus(status);
    }
}
