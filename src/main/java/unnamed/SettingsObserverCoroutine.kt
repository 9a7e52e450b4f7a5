/*
 * Holds three suspending loops. pollPresentationCode polls the server, sharing its progress
 * through the mutable values code, failed and issued. emitOnStateChanges runs a block in a nested
 * snapshot that records its reads, then re-runs it whenever an applied change touches a recorded
 * object, emitting only differing results. observeAnimatorScale keeps a content observer
 * registered while it emits the animator duration scale for each item the iterator yields.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings

import java.io.IOException
import android.database.ContentObserver
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay

suspend fun pollPresentationCode(
    api: RaceApi,
    params: Login,
    onIssued: Action0,
    code: MutableValue<PresentationCode?>,
    failed: MutableValue<Boolean>,
    issued: MutableValue<Boolean>
) {
    val token = params.token
    while (true) {
        // The only exit: after a 1.5 second pause, onIssued runs once.
        if (issued.value) {
            delay(1_500L)
            onIssued.invoke()
            return
        }
        // A validUntil of zero or less means the ticket never expires; with validUntil 100000 it
        // is kept while the clock reads up to 70000.
        val ticket = code.value
        // A ticket that is missing or expires within 30 seconds is requested again.
        if (ticket != null && (ticket.validUntil <= 0L || System.currentTimeMillis() <= ticket.validUntil - 30_000L)) {
            // A failed call counts as no access and leaves failed unchanged.
            val me = runCatching { api.getMe(token) }.getOrNull()
            if (me != null && me.numberIssued == true) {
                issued.value = true
            }
        } else {
            try {
                val fresh = api.requestPresentationCode(token)
                // An already issued response is not stored; the next pass takes the exit branch.
                if (fresh.issued) {
                    issued.value = true
                } else {
                    code.value = fresh
                }
                // Resetting failed lets the pause drop back to 4 seconds after a recovered error.
                failed.value = false
            } catch (e: IOException) {
                failed.value = true
            } catch (e: Exception) {
                failed.value = true
            }
        }
        if (!issued.value) {
            // Waits 10 seconds after a failed code request and 4 seconds otherwise; once issued,
            // the loop goes straight to the exit branch.
            delay(if (failed.value) 10_000L else 4_000L)
        }
    }
}

/** Emits the value of [block] and emits it again whenever state read by it changes to a different value. */
@Suppress("UNCHECKED_CAST")
suspend fun kotlinx.coroutines.flow.FlowCollector<Any?>.emitOnStateChanges(block: Action0) {
    val readSet = ReadSet()
    val readObserver: Function1<Any?, Unit> = ReadRecorder(readSet, 0)
    val changes = ChannelFactory.create(Int.MAX_VALUE, 6, null)
    val applyObserver = ApplyObserver(changes, 14)
    SnapshotRegistry.sync(SnapshotRegistry.syncAction)
    synchronized(SnapshotRegistry.lock) {
        SnapshotRegistry.applyObservers += applyObserver
    }
    // Disposed in the finally block, so the observer is released when collection ends or is
    // cancelled.
    val handle = ObserverHandle(applyObserver, 11)
    try {
        // Reads made by block inside this snapshot go to readObserver, which is built over
        // readSet.
        val snapshot = SnapshotRegistry.current().takeNested(readObserver)
        var lastValue = try {
            val previous = snapshot.enter()
            try {
                block.invoke()
            } finally {
                // Restores the caller's snapshot before this one is disposed.
                StateSnapshot.restore(previous)
            }
        } finally {
            snapshot.dispose()
        }
        emit(lastValue)
        while (true) {
            var changed = changes.receive() as Set<Any?>?
            var found = false
            // Drains every pending change set without suspending; after a match, later sets are
            // polled but not checked, so a burst of applies causes one re-run.
            do {
                if (!found) {
                    found = containsAnyOf(readSet, changed)
                }
                val next = changes.poll()
                // A ChannelFailure result becomes null, which ends the drain.
                changed = (if (next is ChannelFailure) null else next) as Set<Any?>?
            } while (changed != null)
            if (found) {
                // Cleared first so readSet holds only what the new run reads.
                readSet.clear()
                val nextSnapshot = SnapshotRegistry.current().takeNested(readObserver)
                val newValue = try {
                    val previous = nextSnapshot.enter()
                    try {
                        block.invoke()
                    } finally {
                        StateSnapshot.restore(previous)
                    }
                } finally {
                    nextSnapshot.dispose()
                }
                // Equal results are not emitted again.
                if (newValue != lastValue) {
                    emit(newValue)
                    lastValue = newValue
                }
            }
        }
    } finally {
        handle.dispose()
    }
}

/** Whether an element of [readSet] is in [changed]; the slot metadata is scanned eight slots per word. */
private fun containsAnyOf(readSet: ReadSet, changed: Set<Any?>?): Boolean {
    val elements = readSet.elements
    val metadata = readSet.metadata
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var i = 0
        while (true) {
            var slot = metadata[i]
            // Skips a word whose eight metadata bytes all have the high bit set and the next bit
            // clear.
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Yields 8 for every word before lastIndex and 7 for the word at lastIndex, since
                // only then is the sign bit of the inverted difference set.
                val count = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until count) {
                    // A byte below 0x80 marks an occupied slot whose element is checked.
                    if ((slot and 0xffL) < 0x80L && changed!!.contains(elements[(i shl 3) + j])) {
                        return true
                    }
                    slot = slot shr 8
                }
                if (count != 8) {
                    break
                }
            }
            if (i == lastIndex) {
                break
            }
            i++
        }
    }
    return false
}

suspend fun ContentResolver.observeAnimatorScale(
    collector: kotlinx.coroutines.flow.FlowCollector<Float>,
    uri: Uri,
    observer: ContentObserver,
    channel: Channel<Any?>,
    context: Context
) {
    // Registered for this uri only, not its descendants, before the loop starts.
    registerContentObserver(uri, false, observer)
    try {
        val iterator = SignalIterator(channel)
        while (iterator.hasNext()) {
            iterator.next()
            // Falls back to 1 when the setting is absent.
            collector.emit(Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f))
        }
    } finally {
        // Runs on normal end and on cancellation alike.
        unregisterContentObserver(observer)
    }
}
