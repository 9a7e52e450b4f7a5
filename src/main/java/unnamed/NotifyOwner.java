package unnamed;

/** A pointer-input handler coroutine (Compose's PointerEventHandlerCoroutine): notifyChannel awaits its next event. */
public abstract class NotifyOwner {
    public NotifyChannel notifyChannel;
}
