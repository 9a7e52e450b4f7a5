package unnamed;

import java.util.HashSet;

/** Registered event sources (HubEntry each) whose observers get forwarded events. */
public final class ObserverHub {
    public final HashSet entries = new HashSet();
}
