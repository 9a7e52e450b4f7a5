package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Orders of participants on the map: kind 12 by number (none last), then name; kind 13 orders the
 * marker groups so that the one holding the user's own position is drawn last, on top.
 */
public final class PersonComparator implements Comparator<Object> {
    public final byte kind;

    public PersonComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 13) {
            return Boolean.compare(hasOwn((List) first), hasOwn((List) second));
        }
        TrackedPerson a = (TrackedPerson) first;
        TrackedPerson b = (TrackedPerson) second;
        if (a.number == null || b.number == null) {
            if (a.number != b.number) {
                return a.number == null ? 1 : -1;
            }
        } else if (!a.number.equals(b.number)) {
            return Integer.compare(a.number, b.number);
        }
        return String.valueOf(a.name).compareTo(String.valueOf(b.name));
    }

    private static boolean hasOwn(List cluster) {
        for (Object member : cluster) {
            if (((TrackedPerson) ((QueuedItem) member).first).current) {
                return true;
            }
        }
        return false;
    }
}
