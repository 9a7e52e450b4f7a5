package unnamed;

/** A clickable node as ToggleNotifyContinuation reads it: the interaction source it emits presses to. */
public abstract class TrackOwner {
    public NotificationSender notifier;
}
