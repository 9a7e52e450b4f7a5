package unnamed;

/** Owner handed to LayoutBoundsRefresher (a type only). */
public interface ViewOwner {
}
