package unnamed;

import com.google.android.gms.location.Priority;

import java.util.Arrays;
import java.util.List;

/** The GPS overrides of test logins ("gps_debug"): intervals (s) and location priorities, each with its label. */
public final class GpsDebugOptions {
    public static final List<ao1> intervalOptions = Arrays.asList(new ao1(5, "5 s"), new ao1(15, "15 s"), new ao1(30, "30 s"),
            new ao1(60, "1 min"));
    public static final List<ao1> priorityOptions = Arrays.asList(new ao1(Priority.PRIORITY_HIGH_ACCURACY, "high"),
            new ao1(Priority.PRIORITY_BALANCED_POWER_ACCURACY, "balanced"), new ao1(Priority.PRIORITY_LOW_POWER, "low"),
            new ao1(Priority.PRIORITY_PASSIVE, "passive"));

    private GpsDebugOptions() {
    }
}
