/*
 * Binder base whose onTransact routes incoming calls by the type byte: type 0 goes to
 * handleTransaction, type 1 to handleUnknownTransaction, and any other type to the abstract
 * handleRequest. Call codes up to 16777215 must carry this interface's token. Higher codes are
 * offered to the Binder superclass first and reach the handler only if it declines them.
 * handleTransaction decodes the payload for its known codes and acknowledges each one with an
 * empty reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class RemoteStub extends Binder implements IInterface {
    public final byte type;
    public RemoteStub(String interfaceDescriptor, byte type) {
        this.type = type;
        // Registers this object under the descriptor, so queryLocalInterface with that descriptor
        // returns it and getInterfaceDescriptor supplies the token checked in onTransact.
        attachInterface(this, interfaceDescriptor);
    }
    /**
     * Default for type 1, which reports every code as unhandled.
     */
    public boolean handleUnknownTransaction(int code, Parcel in, Parcel out) {
        return false;
    }
    public abstract boolean handleRequest(int code, Parcel data);
    public boolean handleTransaction(int code, Parcel in, Parcel out) {
        switch(code) {
            case 3:
                ConnectionResult connectionInfo = (ConnectionResult) ParcelCodec.readParcelable(in, ConnectionResult.CREATOR);
                zaa getServiceRequest = (zaa) ParcelCodec.readParcelable(in, zaa.CREATOR);
                // Each known code reads its parcelables in order and then requires the parcel to
                // be fully consumed before the reply is written.
                ParcelCodec.checkFullyRead(in);
                break;
            case 4:
                Status statusReturnAuthCode = (Status) ParcelCodec.readParcelable(in, Status.CREATOR);
                ParcelCodec.checkFullyRead(in);
                break;
            case 6:
                Status removeAccountStatus = (Status) ParcelCodec.readParcelable(in, Status.CREATOR);
                ParcelCodec.checkFullyRead(in);
                break;
            case 7:
                Status signInStatus = (Status) ParcelCodec.readParcelable(in, Status.CREATOR);
                GoogleSignInAccount signInAccount = (GoogleSignInAccount) ParcelCodec.readParcelable(in, GoogleSignInAccount.CREATOR);
                ParcelCodec.checkFullyRead(in);
                break;
            case 8:
                zak recordConsentStatus = (zak) ParcelCodec.readParcelable(in, zak.CREATOR);
                ParcelCodec.checkFullyRead(in);
                // Code 8 is valid only on a ConsentCallbackStub; the decoded value is posted to
                // its handler, so the work runs on that handler's thread rather than the binder
                // thread.
                ConsentCallbackStub consentStub = (ConsentCallbackStub) this;
                consentStub.handler.post(new DispatchRunnable(consentStub, recordConsentStatus, (byte) 8));
                break;
            case 9:
                zag saveAccountStatus = (zag) ParcelCodec.readParcelable(in, zag.CREATOR);
                ParcelCodec.checkFullyRead(in);
                break;
            // Unknown codes return false without writing a reply.
            default:
                return false;
        }
        out.writeNoException();
        return true;
    }
    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch(type){
            case 0:
                // 16777215 is the highest user call code; a parcel without the matching interface
                // token makes enforceInterface throw a SecurityException.
                if (code <= 16777215) {
                    in.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, in, out, flags)) {
                    return true;
                }
                return handleTransaction(code, in, out);
            case 1:
                if (code <= 16777215) {
                    in.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, in, out, flags)) {
                    return true;
                }
                return handleUnknownTransaction(code, in, out);
            default:
                if (code <= 16777215) {
                    in.enforceInterface(getInterfaceDescriptor());
                } else {
                    if (super.onTransact(code, in, out, flags)) {
                        return true;
                    }
                }
                return handleRequest(code, in);
        }
    }
    @Override
    public final IBinder asBinder() {
        return this;
    }
}
