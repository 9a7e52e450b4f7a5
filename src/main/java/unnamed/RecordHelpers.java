package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import androidx.core.content.ContextCompat;

import cz.dalnotor.trasch.tracking.RecordingService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Route recording. `metrics` is the recorded route, which RecordingService's location callback
 * extends and the record screen shows. The points are also appended to files/zaznam_trasy.csv
 * ("segment;time;lat;lon;alt") and the status is kept in SharedPreferences "recording", so that
 * prepare restores both once the process has ended.
 */
public final class RecordHelpers {
    public static final StateHolder<TrackingMetrics> metrics = new StateHolder<>(new TrackingMetrics());

    private RecordHelpers() {
    }

    /** Reads a recording left in the file into an empty state, and goes on recording if it was never stopped. */
    public static void prepare(Context context) {
        TrackingMetrics current = metrics.getValue();
        if (current.segments.isEmpty()) {
            metrics.setValue(read(new File(context.getFilesDir(), "zaznam_trasy.csv"), current.status));
        }
        String stored = context.getSharedPreferences("recording", Context.MODE_PRIVATE).getString("status", null);
        if (RecordingStatus.RECORDING.name().equals(stored) && !RecordingService.isRunning) {
            startTracking(context);
        }
    }

    /** Starts RecordingService; fixes go into a new segment (unless the last one is still empty). */
    public static void startTracking(Context context) {
        TrackingMetrics current = metrics.getValue();
        List<List<TrackPoint>> segments = current.segments;
        if (!segments.isEmpty() && !segments.get(segments.size() - 1).isEmpty()) {
            segments = new ArrayList<>(segments);
            segments.add(Collections.emptyList());
        }
        metrics.setValue(new TrackingMetrics(current.status, segments, current.distanceMeters));
        setStatus(context, RecordingStatus.RECORDING);
        ContextCompat.startForegroundService(context, new Intent(context, RecordingService.class));
    }

    public static void stopTracking(Context context) {
        context.stopService(new Intent(context, RecordingService.class));
        setStatus(context, RecordingStatus.IDLE);
    }

    public static void setStatus(Context context, RecordingStatus status) {
        context.getSharedPreferences("recording", Context.MODE_PRIVATE).edit().putString("status", status.name()).apply();
        TrackingMetrics current = metrics.getValue();
        metrics.setValue(new TrackingMetrics(status, current.segments, current.distanceMeters));
    }

    /** The file's points by segment; the distance adds up the steps within each segment. */
    private static TrackingMetrics read(File file, RecordingStatus status) {
        List<List<TrackPoint>> segments = new ArrayList<>();
        double distance = 0.0;
        if (file.exists()) {
            try (BufferedReader in = new BufferedReader(new FileReader(file))) {
                float[] step = new float[1];
                for (String line; (line = in.readLine()) != null; ) {
                    String[] fields = line.split(";", -1);
                    int index = Integer.parseInt(fields[0]);
                    while (segments.size() <= index) {
                        segments.add(new ArrayList<>());
                    }
                    List<TrackPoint> segment = segments.get(index);
                    TrackPoint point = new TrackPoint(Double.parseDouble(fields[2]), Double.parseDouble(fields[3]), Long.parseLong(fields[1]),
                            fields[4].isEmpty() ? null : Double.valueOf(fields[4]));
                    if (!segment.isEmpty()) {
                        TrackPoint previous = segment.get(segment.size() - 1);
                        Location.distanceBetween(previous.latitude, previous.longitude, point.latitude, point.longitude, step);
                        distance += step[0];
                    }
                    segment.add(point);
                }
            } catch (IOException | RuntimeException e) {
                Log.w("TraSCH", "zaznam_trasy.csv", e);
            }
        }
        return new TrackingMetrics(status, segments, distance);
    }
}
