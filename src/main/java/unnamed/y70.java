package unnamed;

import com.google.android.datatransport.runtime.scheduling.Scheduler;

/** datatransport Scheduler (obfuscated name). */
public interface y70 extends Scheduler {
}
