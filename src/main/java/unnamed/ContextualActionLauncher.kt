/*
 * Runs one of four suspending operations chosen by caseIndex, casting receiver and argument to the
 * types that case needs. Cases 0 and 1 suspend until a completion signal fires and undo their
 * setup in finally blocks. Case 2 loads a presentation, and any other index issues one for a
 * participant's code, both through a RaceApi built from the login's server.
 */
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
        return when (caseIndex.toInt()) {
            0 -> showActionMode(receiver as ActionModeHost, argument as ActionModeRequest)
            1 -> awaitRequest(receiver as RequestHost, argument as AwaitedRequest)
            2 -> {
                val query = receiver as Login
                RaceApi(query.server).loadPresentation(query.token, argument as String)
            }
            else -> {
                val query = receiver as Login
                RaceApi(query.server).issuePresentation(query.token, (argument as DeskParticipant).code)
            }
        }
    }

    private suspend fun showActionMode(owner: ActionModeHost, request: ActionModeRequest): Any? {
        val finisher = owner.finisher
        val view = owner.view
        val completion = ActionModeCompletion()
        var callback: TextActionCallback = TextActionCallback(
            completion, ActionModeListener(owner, request, 0.toByte()), ActionModeListener(owner, request, 1.toByte()), view
        )
        // A transform may swap in its own callback; if it returns null, the default callback is
        // kept.
        val transform = owner.callbackTransform
        if (transform != null) {
            val replaced = transform(callback)
            if (replaced != null) {
                callback = replaced
            }
        }
        // Off the view's thread the action mode is started through a posted runnable
        val looper = Looper.myLooper()
        val handler = view.handler
        // Comparing loopers decides whether this coroutine runs on the view's thread, and
        // startActionMode is called directly only when it does.
        if (looper != handler?.looper) {
            // The runnable is cached on owner.showAction so that the finally block can remove it if it has
            // not run yet.
            val showAction = owner.showAction ?: ShowActionMode(owner, callback, completion, 0.toByte()).also { owner.showAction = it }
            view.post(showAction)
        } else {
            // If no action mode starts, the method returns before the try block, so nothing is
            // awaited and the cleanup below does not run.
            val mode = view.startActionMode(ActionModeCallbackAdapter(callback), 1) ?: return Unit
            owner.actionMode = mode
        }
        try {
            completion.done.await()
        } finally {
            finisher.finish()
            val currentLooper = Looper.myLooper()
            val viewHandler = view.handler
            if (currentLooper != viewHandler?.looper) {
                val hideAction = owner.hideAction ?: HideActionMode(owner, 3.toByte()).also { owner.hideAction = it }
                view.post(hideAction)
            } else {
                val activeMode = owner.actionMode
                activeMode?.finish()
            }
            val pending = owner.showAction
            if (pending != null) {
                view.removeCallbacks(pending)
            }
            owner.actionMode = null
        }
        return Unit
    }

    private suspend fun awaitRequest(host: RequestHost, request: AwaitedRequest): Any? {
        val current = host.current
        try {
            // The request is visible in host.current only while it is awaited and is cleared even on
            // cancellation.
            current.value = request
            request.done.await()
        } finally {
            current.value = null
        }
        return Unit
    }
}
