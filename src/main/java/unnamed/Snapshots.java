/*
 * Holds one shared observer list, reachable as a field or through observers().
 */
package unnamed;

public abstract class Snapshots {
    public static final ObserverList OBSERVERS = new ObserverList();

    public static ObserverList observers() {
        return OBSERVERS;
    }
}
