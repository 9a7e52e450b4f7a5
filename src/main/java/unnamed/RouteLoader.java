package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Coroutine body with four behaviours chosen by mode; create makes a fresh copy for each call and d
 * runs it.
 */
public final class RouteLoader extends SuspendLambda implements to0, g40 {
	public Object observeCameraAccess;
	public final Object trackGeometry;
	public final byte mode;

	@Override
	public final Object d(Object coroutineScope, Object object) {
		byte b = mode;
		yq2 unit = yq2.a;

		CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
		g40 continuation = (g40) object;

		switch (b) {
			case 0:
				// Modes 0 and 3 return the value invokeSuspend computes; modes 1 and 2 always return unit.
				return ((RouteLoader) create(continuation, coroutineScope2)).invokeSuspend(unit);

			case 1:
				((RouteLoader) create(continuation, coroutineScope2)).invokeSuspend(unit);
				return unit;

			case 2:
				((RouteLoader) create(continuation, coroutineScope2)).invokeSuspend(unit);
				return unit;

			default:
				return ((RouteLoader) create(continuation, coroutineScope2)).invokeSuspend(unit);
		}
	}

	@Override
	public final Continuation<Object> create(Continuation<Object> continuation, Object value) {
		byte b = mode;
		Object objArg = trackGeometry;

		switch (b) {
			case 0: {
				RouteLoader routeLoader = new RouteLoader((ProgressController) objArg, continuation);
				// Mode 0 keeps the scope in observeCameraAccess so invokeSuspend can launch the new job in it.
				routeLoader.observeCameraAccess = value;
				return routeLoader;
			}

			case 1:
				// Modes 1 to 3 pass both held values on unchanged.
				return new RouteLoader((q91) observeCameraAccess, (jg1) objArg, continuation, (byte) 1);

			case 2:
				return new RouteLoader((CacheState) observeCameraAccess, (AlertPlayer) objArg, continuation, (byte) 2);

			default:
				return new RouteLoader((RaceInfo) observeCameraAccess, (GpxCache) objArg, continuation, (byte) 3);
		}
	}

	public RouteLoader(ProgressController progressController, Continuation<Object> continuation) {
		super(2, continuation);
		mode = 0;
		this.trackGeometry = progressController;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		byte b = mode;
		yq2 unit = yq2.a;

		Object obj = null;

		Object objArg = trackGeometry;

		switch (b) {
			case 0: {
				ResultChecks.throwOnFailure(object);

				CoroutineScope coroutineScope2 = (CoroutineScope) observeCameraAccess;
				ProgressController progressController = (ProgressController) objArg;

				// Empties the slot first and hands the previous job to the new loop.
				Job flowHolder = (Job) progressController.activeJob.getAndSet(null);
				AtomicReference jobRef = progressController.activeJob;
				boolean started = true;

				Job job = Coroutines.launch(
						coroutineScope2,
						null,
					new FlowLoopContinuation(flowHolder, progressController, null, (byte) 1),
					3
					);

				// store the new job unless another one was stored in the meantime
				while (!jobRef.compareAndSet(null, job)) {
					// compareAndSet fails only when the slot holds a value; if it has been emptied
					// again, the loop retries.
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
				ResultChecks.throwOnFailure(object);

				boolean booleanValue = ((Boolean) ((jg1) objArg).getValue()).booleanValue();
				// Asks for camera permission only when the held value is false.
				if (!booleanValue) ((q91) observeCameraAccess).b("android.permission.CAMERA");
				return unit;
			}

			case 2: {
				ResultChecks.throwOnFailure(object);

				CacheState cacheState = (CacheState) observeCameraAccess;
				// Error outranks warning, which outranks event, so at most one alert plays.
				if (cacheState.error != null) ((AlertPlayer) objArg).play(21, 600, new long[]{0, 500});
				else if (cacheState.warning) ((AlertPlayer) objArg).play(28, 250, new long[]{0, 80, 80, 80});
				else if (cacheState.event != null) ((AlertPlayer) objArg).play(24, 120, new long[]{0, 80});
				return unit;
			}

			default: {
				ResultChecks.throwOnFailure(object);

				RaceInfo raceInfo = (RaceInfo) observeCameraAccess;
				GpxCache gpxCache = (GpxCache) this.trackGeometry;
				SharedPreferences tileCacheAreaPrefs = (SharedPreferences) gpxCache.preferences;

				// A null race gives a null result and nothing is downloaded.
				if (raceInfo == null) return obj;
				long version = raceInfo.version;
				String url = raceInfo.url;
				// The file name and the stored version share this key, so URLs with equal hash
				// codes share one cache entry.
				String key = Integer.toHexString(url.hashCode());

				File routeFile = new File((File) gpxCache.directory, "route_" + key + ".gpx");

				boolean exists = routeFile.exists();
				// A missing entry reads as -1, which forces a download unless the route version is
				// also -1.
				long prefVersion = tileCacheAreaPrefs.getLong("version_" + key, -1L);

				// download again when there is no cached file or its version is outdated
				if (!exists || prefVersion != version) {
					try {
						gpxCache.download(routeFile, url);
						// The version is saved only after the download succeeds.
						tileCacheAreaPrefs.edit().putLong("version_" + key, version).apply();
					} catch (Exception e) {
						// A failed download keeps any older file, which is still parsed below.
						String message = "GPX " + url + ": stažení selhalo, použiji uloženou trasu";
						int w = Log.w("TraSCH", message, e);
						new Integer(w);
					}
				}

				// Checked again because the download may just have created the file.
				if (routeFile.exists()) try {
					FileInputStream routeFileStream = new FileInputStream(routeFile);
					ArrayList list;
					try {
						list = GpxParser.parse(routeFileStream);
					} catch (Throwable th) {
						Closeables.closeFinally(routeFileStream, th);
						throw th;
					}
					routeFileStream.close();
					obj = CollectionsKt.toList(list);
				} catch (Exception e2) {
					// An unreadable or invalid file gives a null result.
					Log.w("TraSCH", "GPX: neplatný soubor", e2);
				}

				return obj;
			}
		}
	}

	/**
	 * Used for modes 1 to 3; mode 0 uses the other constructor.
	 */
	public RouteLoader(Object observeCameraAccess, Object trackGeometry, Continuation<Object> continuation, byte mode) {
		super(2, continuation);
		this.mode = mode;
		this.observeCameraAccess = observeCameraAccess;
		this.trackGeometry = trackGeometry;
	}
}
