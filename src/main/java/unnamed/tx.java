package unnamed;

import com.google.android.datatransport.runtime.time.Clock;

/** datatransport Clock (obfuscated name). */
public interface tx extends Clock {
}
