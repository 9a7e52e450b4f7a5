package unnamed

import android.os.IBinder
import android.os.IInterface
import android.os.Parcelable

// The play-services types TaskCallback's library kinds use (a remote call, task listeners and a
// request queue), with only what TaskCallback calls.

interface RemoteInvocation {
    fun accept(client: Any?, completion: Any?)
}

interface CancelListener {
    fun signal()
}

interface ResultHandler {
    fun handleResult(result: Any?)
}

/** A binder proxy of a play-services interface. */
open class ServiceProxy(@JvmField val remote: IBinder, @JvmField val descriptor: String) : IInterface {
    override fun asBinder() = remote
}

class ApiService(remote: IBinder, descriptor: String) : ServiceProxy(remote, descriptor)

interface ApiRequest : Parcelable

class Request

interface RequestDispatcher {
    fun submit(request: Request, flags: Int)
}

class ValueBox(@JvmField var value: Any?)

class RequestTracker(@JvmField val dispatcher: Any?) {
    @JvmField var busy = false
    @JvmField var pending: Any? = null
}

class PendingOperation(@JvmField val tracker: RequestTracker)
