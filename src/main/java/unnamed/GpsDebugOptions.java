package unnamed;

import com.google.android.gms.location.Priority;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

/** The GPS overrides of test logins ("gps_debug"): intervals (s) and location priorities, each with its label. */
public final class GpsDebugOptions {
    public static final List<Pair> intervalOptions = Arrays.asList(new Pair(5, "5 s"), new Pair(15, "15 s"), new Pair(30, "30 s"),
            new Pair(60, "1 min"));
    public static final List<Pair> priorityOptions = Arrays.asList(new Pair(Priority.PRIORITY_HIGH_ACCURACY, "high"),
            new Pair(Priority.PRIORITY_BALANCED_POWER_ACCURACY, "balanced"), new Pair(Priority.PRIORITY_LOW_POWER, "low"),
            new Pair(Priority.PRIORITY_PASSIVE, "passive"));

    private GpsDebugOptions() {
    }
}
