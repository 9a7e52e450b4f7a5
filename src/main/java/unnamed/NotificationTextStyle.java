package unnamed;

/** A saved-state registry (androidx SavedStateRegistry) as LifecycleAttacher registers with it. */
public interface NotificationTextStyle {
    void registerProvider(String key, StateProvider provider);
}
