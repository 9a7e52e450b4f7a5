/*
 * Scrolls a standings list to the row of the participant whose number equals targetId, once the
 * standings are ready. scrolled is a shared flag: it is set before the search, so the scroll is
 * attempted at most once while it stays true, even if no row matches. The position adds a count of
 * leading rows to the index found in shown. scrollToItem may suspend, and the resume then only
 * checks the result.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")

package unnamed

import androidx.compose.runtime.MutableState
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScrollToItemEffect(
    val standings: Standings,
    val targetId: Int?,
    val shown: List<*>,
    val scrollState: ListScrollState,
    val routes: List<*>,
    val disqualified: ArrayList<*>,
    val scrolled: MutableState<Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), SuspendCallable {
    /**
     * Set before scrollToItem, which may suspend, so the resume returns at once.
     */
    var started: Boolean = false

    /**
     * call forwards to invoke, which builds a fresh instance each time through create.
     */
    override fun call(argument: Any?, continuation: Any?): Any? = invoke(argument, continuation)

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScope?
        return (create(continuation as Continuation<Any?>?, coroutineScope) as ScrollToItemEffect).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return ScrollToItemEffect(standings, targetId, shown, scrollState, routes, disqualified, scrolled, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        if (started) {
            ResultChecks.throwOnFailure(result)
            return unit
        }
        ResultChecks.throwOnFailure(result)
        if (standings.ready && !(scrolled.value as Boolean) && targetId != null) {
            // Set even when no row matches, so a missing participant is not searched for again.
            scrolled.value = true
            val iterator = shown.iterator()
            var i = 0
            while (true) {
                if (!iterator.hasNext()) {
                    // No participant matched; -1 skips the scroll below.
                    i = -1
                    break
                }
                if ((iterator.next() as ParticipantInfo).number == targetId) {
                    break
                }
                i++
            }

            if (i >= 0) {
                // The position skips leading entries: 3 always, plus one when there are several
                // routes and one when someone is disqualified. For example, item index 2 with two
                // routes and nobody disqualified scrolls to 6.
                val position = i + 3 + (if (routes.size > 1) 1 else 0) + (if (!disqualified.isEmpty()) 1 else 0)
                started = true
                val scrollResult = ListScrollState.scrollToItem(scrollState, position, this)
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                if (scrollResult === suspended) {
                    return suspended
                }
            }
        }
        return unit
    }
}
