package unnamed

import android.os.Looper

class ContextualActionLauncher(
    private val receiver: Any,
    private val argument: Any,
    private val caseIndex: Byte,
) {
    /** Whether this call issues a presentation rather than loading one. */
    val issues: Boolean get() = caseIndex > 2

    suspend fun run(): Any? {
        // Every index above 2 issues a presentation.
        return when (caseIndex.toInt()) {
            0 -> launchFromKb(receiver as kb, argument as ki2)
            1 -> launchFromDn(receiver as dn, argument as cn)
            2 -> {
                val query = receiver as QueryParams
                RaceApi(query.server).loadPresentation(query.token, argument as String)
            }
            else -> {
                val query = receiver as QueryParams
                RaceApi(query.server).issuePresentation(query.token, (argument as CacheEntry).code)
            }
        }
    }

    private suspend fun launchFromKb(owner: kb, request: ki2): Any? {
        val finisher = owner.e
        val view = owner.a
        val completion = hb()
        var callback: gb = gb(completion, eb(owner, request, 0.toByte()), eb(owner, request, 1.toByte()), view)
        val transform = owner.b
        if (transform != null) {
            // A null from transform keeps the default callback.
            val replaced = transform(callback)
            if (replaced != null) {
                callback = replaced
            }
        }
        // Off the view's thread the action mode is started through a posted runnable
        val looper = Looper.myLooper()
        val handler = view.handler
        // A detached view has no handler, so any thread with a looper takes the posting path.
        if (looper != handler?.looper) {
            // The runnable is cached on owner.i so that the finally block can remove it if it has
            // not run yet.
            val showAction = owner.i ?: ib(owner, callback, completion, 0.toByte()).also { owner.i = it }
            view.post(showAction)
        } else {
            // When no action mode starts, this returns at once, without waiting for completion or
            // running the finisher.
            val mode = view.startActionMode(hj0(callback), 1) ?: return Unit
            owner.h = mode
        }
        // Teardown runs even when waiting is cancelled or throws.
        try {
            completion.a.k()
        } finally {
            finisher.a()
            val currentLooper = Looper.myLooper()
            val viewHandler = view.handler
            if (currentLooper != viewHandler?.looper) {
                val hideAction = owner.j ?: m2(owner, 3.toByte()).also { owner.j = it }
                view.post(hideAction)
            } else {
                val activeMode = owner.h
                activeMode?.finish()
            }
            val pending = owner.i
            if (pending != null) {
                view.removeCallbacks(pending)
            }
            owner.h = null
        }
        return Unit
    }

    private suspend fun launchFromDn(host: dn, request: cn): Any? {
        val current = host.c
        try {
            // The request is visible in host.c only while it is awaited and is cleared even on
            // cancellation.
            current.value = request
            request.b.k()
        } finally {
            current.value = null
        }
        return Unit
    }
}
