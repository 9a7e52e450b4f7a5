/*
 * Runs one of four coroutine bodies chosen by mode: mode 0 swaps the job held in a
 * CursorAnimationState's atomic slot, mode 1 asks for the camera permission, mode 2 plays a tone
 * pattern for a DeskState, and mode 3 refreshes a cached GPX route file and parses it. Each call
 * builds a fresh instance through create, carrying first and second over, or the scope for mode 0,
 * and then runs invokeSuspend once with unit.
 */
package unnamed;

import android.content.SharedPreferences;
import android.media.ToneGenerator;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.io.CloseableKt;
import kotlin.ResultKt;

/**
 * Coroutine body with four behaviours chosen by mode; call makes a fresh copy with create and
 * runs it.
 */
public final class RouteLoader extends SuspendLambda implements SuspendCallable, ResumeHandle {
	/**
	 * Mode 0 leaves this null until create stores the coroutine scope in it; the other modes hold
	 * their first constructor argument here.
	 */
	public Object first;
	public final Object second;
	/**
	 * Any value other than 0, 1 or 2 runs the GPX branch in call, create and invokeSuspend.
	 */
	public final byte mode;

	@Override
	public final Object call(Object coroutineScope, Object completion) {
		UnitValue unit = UnitValue.INSTANCE;

		CoroutineScope scope = (CoroutineScope) coroutineScope;
		ResumeHandle continuation = (ResumeHandle) completion;

		switch (mode) {
			case 0:
				// Modes 0 and 3 return the value invokeSuspend computes; modes 1 and 2 always return unit.
				return ((RouteLoader) create(continuation, scope)).invokeSuspend(unit);

			case 1:
				((RouteLoader) create(continuation, scope)).invokeSuspend(unit);
				return unit;

			case 2:
				((RouteLoader) create(continuation, scope)).invokeSuspend(unit);
				return unit;

			default:
				return ((RouteLoader) create(continuation, scope)).invokeSuspend(unit);
		}
	}

	@Override
	public final Continuation<Object> create(Continuation<Object> continuation, Object value) {
		switch (mode) {
			case 0: {
				RouteLoader routeLoader = new RouteLoader((CursorAnimationState) second, continuation);
				// Mode 0 keeps the scope in first so invokeSuspend can launch the new job in it.
				routeLoader.first = value;
				return routeLoader;
			}

			case 1:
				return new RouteLoader((ActivityResultLauncher) first, (MutableState) second, continuation, (byte) 1);

			case 2:
				return new RouteLoader((DeskState) first, (AlertPlayer) second, continuation, (byte) 2);

			default:
				return new RouteLoader((GpxFile) first, (GpxCache) second, continuation, (byte) 3);
		}
	}

	public RouteLoader(CursorAnimationState progressController, Continuation<Object> continuation) {
		// The arity 2 matches the scope and completion arguments that call receives.
		super(2, continuation);
		mode = 0;
		this.second = progressController;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		UnitValue unit = UnitValue.INSTANCE;

		Object points = null;

		switch (mode) {
			case 0: {
				ResultKt.throwOnFailure(result);

				CoroutineScope scope = (CoroutineScope) first;
				CursorAnimationState progressController = (CursorAnimationState) second;

				// The old job is taken out of the slot before the launch so it can be handed to
				// the new FlowLoopContinuation, which leaves the slot empty for the compareAndSet
				// below.
				Job previousJob = (Job) progressController.activeJob.getAndSet(null);
				AtomicReference jobRef = progressController.activeJob;
				boolean started = true;

				Job job = CoroutineBuilders.launch(
						scope,
						null,
					new FlowLoopContinuation(previousJob, progressController, null, (byte) 1),
					3
					);

				// store the new job unless another one was stored in the meantime
				while (!jobRef.compareAndSet(null, job)) {
					if (jobRef.get() != null) {
						// Another start won the slot, so this job is cancelled.
						job.cancel(null);
						started = false;
						break;
					}
				}
				// False means a different job won the slot and this one was cancelled.
				return started;
			}

			case 1: {
				ResultKt.throwOnFailure(result);

				// The state must hold a non-null Boolean, since unboxing a null value throws.
				boolean cameraGranted = ((Boolean) ((MutableState) second).getValue()).booleanValue();
				if (!cameraGranted) ((ActivityResultLauncher) first).launch("android.permission.CAMERA");
				return unit;
			}

			case 2: {
				ResultKt.throwOnFailure(result);

				DeskState cacheState = (DeskState) first;
				// The checks run in priority order, so an error masks a warning and a warning
				// masks an event; when none of them is set, nothing plays.
				if (cacheState.error != null) ((AlertPlayer) second).play(ToneGenerator.TONE_SUP_ERROR, 600, new long[]{0, 500});
				else if (cacheState.warning) ((AlertPlayer) second).play(ToneGenerator.TONE_PROP_BEEP2, 250, new long[]{0, 80, 80, 80});
				else if (cacheState.event != null) ((AlertPlayer) second).play(ToneGenerator.TONE_PROP_BEEP, 120, new long[]{0, 80});
				return unit;
			}

			default: {
				ResultKt.throwOnFailure(result);

				GpxFile raceInfo = (GpxFile) first;
				GpxCache gpxCache = (GpxCache) this.second;
				SharedPreferences preferences = gpxCache.preferences;

				// The result is also null when the file is missing or fails to parse.
				if (raceInfo == null) return points;
				long version = raceInfo.version;
				String url = raceInfo.url;
				// The key is the URL's hashCode in hex, so one URL always maps to the same file
				// and preference key, and URLs with equal hashes share them.
				String key = Integer.toHexString(url.hashCode());

				File routeFile = new File(gpxCache.directory, "route_" + key + ".gpx");

				boolean exists = routeFile.exists();
				// The value -1 marks a version that was never stored, so a missing file is always
				// downloaded whatever the versions are.
				long prefVersion = preferences.getLong("version_" + key, -1L);

				// download again when there is no cached file or its version is outdated
				if (!exists || prefVersion != version) {
					try {
						gpxCache.download(routeFile, url);
						// The version is saved only after download returns without throwing, and
						// on a failure any older file stays in use.
						preferences.edit().putLong("version_" + key, version).apply();
					} catch (Exception e) {
						String message = "GPX " + url + ": stažení selhalo, použiji uloženou trasu";
						Log.w("TraSCH", message, e);
					}
				}

				// The file is checked again because the download above may have just created it.
				if (routeFile.exists()) try {
					FileInputStream routeFileStream = new FileInputStream(routeFile);
					ArrayList parsed;
					try {
						parsed = GpxParser.parse(routeFileStream);
					} catch (Throwable error) {
						// The stream is closed while the parse error stays primary; an Exception
						// is then logged by the outer catch, and any other Throwable propagates.
						CloseableKt.closeFinally(routeFileStream, error);
						throw error;
					}
					routeFileStream.close();
					points = CollectionsKt.toList(parsed);
				} catch (Exception e) {
					Log.w("TraSCH", "GPX: neplatný soubor", e);
				}

				return points;
			}
		}
	}

	/**
	 * create uses this constructor for modes 1 to 3, and mode 0 uses the two-argument one.
	 */
	public RouteLoader(Object first, Object second, Continuation<Object> continuation, byte mode) {
		super(2, continuation);
		this.mode = mode;
		this.first = first;
		this.second = second;
	}
}
