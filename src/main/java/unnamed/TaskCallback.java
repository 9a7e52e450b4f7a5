/*
 * Acts as a multi-purpose callback for task, remote-call and location events, with the kind byte
 * choosing what each method does and target holding the object it works on. For kind 5,
 * handleResult consumes a batch of location fixes: one service variant appends each fix to a CSV
 * file and extends the current track segment and distance, while the other queues each fix in a
 * database table and publishes updated tracking state. accept sends an ApiRequest as a one-way
 * binder call. signal, onSuccess and onFailure release a CountDownLatch or complete a
 * TaskCompletionSource. Checked exceptions raised inside handleResult or accept escape unwrapped
 * through sneakyThrow.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Parcel;
import android.util.SparseIntArray;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import cz.dalnotor.trasch.tracking.RecordingService;
import cz.dalnotor.trasch.tracking.TrackingService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

/**
 * A generic callback.
 */
public final class TaskCallback implements RemoteInvocation, OnSuccessListener, OnFailureListener, CancelListener, ResultHandler {
    /**
     * Chooses the branch in the constructor, handleResult and onSuccess; accept, signal and
     * onFailure ignore it.
     */
    public final byte kind;
    /**
     * Public and mutable; its runtime type depends on the kind and on which method reads it, and a
     * wrong type fails with ClassCastException.
     */
    public Object target;

    public TaskCallback(byte kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 4 starts with a latch that opens after a single countDown; other kinds start
            // with an empty SparseIntArray, and the methods here read target as other types, so it
            // must be reassigned before they are called.
            case 4: target = new CountDownLatch(1); break;
            default: target = new SparseIntArray();
        }
    }

    @Override
    public void handleResult(Object result) {
        try {
            switch (kind) {
                case 5: {
                    LocationCallbackImpl callback = (LocationCallbackImpl) result;
                    // For kind 5, target must be a LocationResult and result a LocationCallbackImpl.
                    LocationResult locationResult = (LocationResult) target;
                    switch (callback.kind) {
                        // Recording variant: each accepted fix is written to disk first and only
                        // then added to the in-memory metrics.
                        case 0: {
                            RecordingService service = (RecordingService) callback.service;
                            for (Location location : locationResult.getLocations()) {
                                // fixes less accurate than 30 m are ignored
                                if (!location.hasAccuracy() || !(location.getAccuracy() > 30.0F)) {
                                    StateHolder state = RecordHelpers.metrics;
                                    TrackingMetrics snapshot = (TrackingMetrics) state.getValue();
                                    List segments = snapshot.segments;
                                    // An empty segment list is treated as one empty segment, so
                                    // the first fix starts segment 0 and last(segments) below
                                    // always finds an element.
                                    if (segments.isEmpty()) {
                                        segments = CollectionsKt.listOf(CollectionsKt.emptyList());
                                    }
                                    double latitude = location.getLatitude();
                                    double longitude = location.getLongitude();
                                    long time = location.getTime();
                                    Double altitude;
                                    if (location.hasAltitude()) {
                                        altitude = location.getAltitude();
                                    } else {
                                        altitude = null;
                                    }
                                    TrackPoint point = new TrackPoint(latitude, longitude, time, altitude);
                                    Object altitudeText = altitude;
                                    File filesDir = service.getFilesDir();
                                    File file = new File(filesDir, "zaznam_trasy.csv");
                                    int segmentIndex = segments.size() - 1;
                                    if (altitudeText == null) {
                                        altitudeText = "";
                                    }
                                    // Each row holds segment index, time, latitude, longitude and
                                    // altitude separated by semicolons, with an empty last field
                                    // when there is no altitude, e.g. "0;1000;50.1;14.4;" followed
                                    // by a newline.
                                    String line = segmentIndex + ";" + time + ";" + latitude + ";" + longitude + ";" + altitudeText
                                            + "\n";
                                    // Opened in append mode, so rows accumulate across calls; on a
                                    // write failure the stream is closed and the error rethrown,
                                    // otherwise it is closed after the write.
                                    FileOutputStream stream = new FileOutputStream(file, true);
                                    try {
                                        StreamText.write(stream, line, Charsets.UTF_8);
                                    } catch (Throwable e) {
                                        try {
                                            throw e;
                                        } finally {
                                            CloseableKt.closeFinally(stream, e);
                                        }
                                    }
                                    stream.close();
                                    // The previous point is read before the new one is appended;
                                    // it is null for the first fix of a segment, which then adds 0
                                    // to the distance.
                                    TrackPoint previous = (TrackPoint) CollectionsKt.lastOrNull((List) CollectionsKt.last(segments));
                                    int keep = segments.size() - 1;
                                    if (keep < 0) {
                                        keep = 0;
                                    }
                                    // Rebuilds the segments with the new point appended to the
                                    // last one and all earlier segments unchanged, e.g. [[a],[b]]
                                    // becomes [[a],[b,p]].
                                    List updated = CollectionsKt.plus(CollectionsKt.take(segments, keep),
                                            CollectionsKt.listOf(CollectionsKt.plus((Collection) CollectionsKt.last(segments), point)));
                                    double distance = snapshot.distanceMeters;
                                    double step;
                                    if (previous != null) {
                                        float[] results = new float[1];
                                        // distanceBetween writes the distance in meters into
                                        // results[0].
                                        Location.distanceBetween(previous.latitude, previous.longitude, latitude, longitude, results);
                                        step = results[0];
                                    } else {
                                        step = 0.0;
                                    }
                                    state.updateState(null, new TrackingMetrics(snapshot.status, updated, distance + step));
                                    String text = service.formatDistance();
                                    // The notification with id 10 is reposted only when the
                                    // formatted distance text differs from
                                    // service.notificationText.
                                    if (!text.equals(service.notificationText)) {
                                        service.getSystemService(NotificationManager.class).notify(10, service.buildNotification(text));
                                    }
                                }
                            }
                            break;
                        }
                        // Tracking variant: each fix is inserted into the queue table and then
                        // reflected in the shared UI state.
                        default: {
                            TrackingService service = (TrackingService) callback.service;
                            locations:
                            for (Location location : locationResult.getLocations()) {
                                SQLiteOpenHelper helper = service.positionQueue;
                                // An unset queue throws UninitializedPropertyAccessException
                                // naming "queue".
                                if (helper == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                                    throw null;
                                }
                                long time = location.getTime();
                                double latitude = location.getLatitude();
                                double longitude = location.getLongitude();
                                Double altitude = location.hasAltitude() ? Double.valueOf(location.getAltitude()) : null;
                                Float accuracy = location.hasAccuracy() ? Float.valueOf(location.getAccuracy()) : null;
                                BatteryManager batteryManager = service.getSystemService(BatteryManager.class);
                                Integer battery;
                                if (batteryManager != null) {
                                    // Readings outside 0–100 are stored as null.
                                    int capacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                                    battery = capacity;
                                    if (capacity < 0 || capacity >= 101) {
                                        battery = null;
                                    }
                                } else {
                                    battery = null;
                                }
                                BatteryManager chargingManager = service.getSystemService(BatteryManager.class);
                                Boolean charging;
                                if (chargingManager != null) {
                                    charging = chargingManager.isCharging();
                                } else {
                                    charging = null;
                                }
                                SQLiteDatabase db = helper.getWritableDatabase();
                                ContentValues values = new ContentValues();
                                values.put("time", Long.valueOf(time));
                                values.put("lat", Double.valueOf(latitude));
                                values.put("lon", Double.valueOf(longitude));
                                values.put("alt", altitude);
                                values.put("acc", accuracy);
                                values.put("battery", battery);
                                // Charging is stored as 1 or 0, or as null when BatteryManager is
                                // unavailable.
                                values.put("charging",
                                        charging != null ? Integer.valueOf(charging.booleanValue() ? 1 : 0) : null);
                                db.insert("queue", null, values);
                                StateHolder state = AppStateHolder.mutableState;
                                // Compare-and-set loop: a concurrent change to the state makes
                                // compareAndSet fail and the snapshot is read again, while a queue
                                // that has become null leaves the loop and throws.
                                while (true) {
                                    Object current = state.getValue();
                                    TrackingUiState snapshot = (TrackingUiState) current;
                                    long fixTime = location.getTime();
                                    PositionQueue queue = service.positionQueue;
                                    if (queue == null) {
                                        break;
                                    }
                                    if (state.compareAndSet(current,
                                            new TrackingUiState(snapshot.active, snapshot.status, snapshot.registrationCloseTimeMillis, fixTime, snapshot.lastSentMillis, queue.count(), snapshot.hasWarning, snapshot.authExpired))) {
                                        Login params = service.getTrackingState();
                                        Long startAt;
                                        Race race;
                                        Long startSeconds;
                                        if (params != null && (race = params.session.race) != null
                                                && (startSeconds = race.startTime) != null) {
                                            // The race start time is in seconds and becomes
                                            // milliseconds here, e.g. 1000 s gives 1,000,000 ms; a
                                            // null anywhere in the chain leaves it null.
                                            startAt = startSeconds * 1000L;
                                        } else {
                                            startAt = null;
                                        }
                                        // Tracking is refreshed only while the status is WAITING
                                        // and the current time has reached the start.
                                        if (service.getStatus() == TrackingStatus.WAITING && startAt != null
                                                && System.currentTimeMillis() >= startAt) {
                                            service.refreshTracking();
                                        }
                                        CoroutineBuilders.launch(service.getScope(), null, new TrackingTask(service, null, (byte) 12), 3);
                                        service.refreshNotification();
                                        // After one successful update the loop moves on to the
                                        // next fix.
                                        continue locations;
                                    }
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("queue");
                                throw null;
                            }
                            break;
                        }
                    }
                    return;
                }
                default: {
                    // Default kind: target is a PendingOperation, and under the tracker's monitor
                    // its busy flag is cleared and its pending request is read.
                    RequestTracker tracker = ((PendingOperation) target).tracker;
                    Request request;
                    synchronized (tracker) {
                        tracker.busy = false;
                        request = (Request) ((ValueBox) tracker.pending).value;
                    }
                    // The request is submitted after the lock is released, so the dispatcher runs
                    // without the tracker's monitor held; nothing is sent when no request is
                    // pending.
                    if (request != null) {
                        ((RequestDispatcher) tracker.dispatcher).submit(request, 2441);
                    }
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // A checked exception, such as an IOException from the CSV file, leaves here exactly
            // as it was thrown.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void accept(Object client, Object completion) {
        try {
            BaseGmsClient gmsClient = (BaseGmsClient) client;
            TaskCompletionSource source = (TaskCompletionSource) completion;
            // The client's service must be an ApiService; target's request is written after the
            // interface token and sent as call code 1 with flag 1, IBinder.FLAG_ONEWAY, so no
            // reply parcel is passed.
            ServiceProxy proxy = (ApiService) gmsClient.getService();
            ApiRequest request = (ApiRequest) target;
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(proxy.descriptor);
            ParcelCodec.writeValue(data, request);
            try {
                proxy.remote.transact(1, data, null, 1);
            } finally {
                // Runs even when transact throws, so the parcel is always returned to the pool.
                data.recycle();
            }

            // The task completes with null as soon as the one-way call is sent, without any answer
            // from the remote side.
            source.setResult(null);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Releases the latch; target must be the CountDownLatch, as it is for kind 4.
     */
    @Override
    public void signal() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onSuccess(Object value) {
        // For kind 3, target is another TaskCallback whose own target is the TaskCompletionSource to
        // complete.
        switch (kind) {
            // trySetResult does not throw when the task is already complete, so a repeated success
            // is ignored.
            case 3: ((TaskCompletionSource) ((TaskCallback) target).target).trySetResult(null); return;
            default:
                ((CountDownLatch) target).countDown();
        }
    }

    /**
     * Any failure releases the latch just as success does, and the exception itself is not kept.
     */
    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) target).countDown();
    }

    public TaskCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null; it must be assigned through the public field before any method reads it.
     */
    public TaskCallback(byte kind, boolean marker) {
        this.kind = kind;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast means nothing wraps the throwable, and the declared return value is
        // never produced.
        throw (T) thrown;
    }
}
