package unnamed;

import android.os.Handler;

import com.google.android.gms.signin.internal.zak;

/** A sign-in callback stub whose responses are handled on its handler's thread (RemoteStub code 8). */
public abstract class ConsentCallbackStub extends RemoteStub {
    public Handler handler;

    protected ConsentCallbackStub(String interfaceDescriptor, byte type) {
        super(interfaceDescriptor, type);
    }

    public abstract void onConsentStatus(zak status);
}
