/*
 * A modifier node that keeps a primary delegate, picked among its descendants by an event's
 * position, plus a secondary fallback, and passes attach, detach, reset and update calls down that
 * chain. updateDelegate keeps the current primary while the event lies inside its bounds,
 * otherwise searches descendants, then moves attachment from the old choice to the new one before
 * storing it.
 */
package unnamed;

public final class DelegatingNode extends ModifierNodeBase implements KeyedNode, TimestampReceiver
{
    public long lastTimestamp;

    public DelegatingNode primaryDelegate;

    public DelegatingNode secondaryDelegate;

    @Override
    public final void onDetach()
    {
        // Clears both links without detaching the delegates themselves.
        secondaryDelegate = null;
        primaryDelegate = null;
    }

    public final boolean hasAttachedDelegate()
    {
        // Checks the primary first and falls back to the secondary; with neither set the answer is
        // false.
        if (primaryDelegate == null)
        {
            if (secondaryDelegate != null) {
                return secondaryDelegate.hasAttachedDelegate();
            } else {
                return false;
            }
        }
        return primaryDelegate.hasAttachedDelegate();
    }

    public final void attachDelegate()
    {
        // Forwards to the secondary when set, otherwise to the primary; with neither set it does
        // nothing.
        DelegatingNode node = secondaryDelegate;
        if (node == null)
        {
            node = primaryDelegate;
            if (node != null)
            {
                node.attachDelegate();
                return;
            }
            return;
        }
        node.attachDelegate();
    }

    public final void detachDelegate()
    {
        DelegatingNode node = secondaryDelegate;
        if (node != null) {
            node.detachDelegate();
        }
        node = primaryDelegate;
        if (node != null) {
            node.detachDelegate();
        }
        // Only the primary link is cleared; the secondary stays set after being detached.
        primaryDelegate = null;
    }

    // Finds the delegate for the event and moves attachment over from the previous one
    public final void updateDelegate(NodeEvent event)
    {
        DelegatingNode childNode;
        // Local copy of the old primary: the field is only overwritten at the end, so every branch
        // below compares against the previous choice.
        DelegatingNode primaryDelegate = this.primaryDelegate;
        if (!(primaryDelegate != null && NodeBounds.contains(primaryDelegate, EventPositions.of(event)))) {
            KeyedNode found;
            // A detached node does no search, so the result is null, which drops any old primary
            // whose bounds missed the event.
            if (!node.isAttached) {
                found = null;
            } else {
                StateRef ref = new StateRef((byte) 0);
                NodeTraversal.forEachDescendant(this, new NodeVisitor(ref, this, event, (byte) 2));
                found = (KeyedNode) ref.value;
            }
            childNode = (DelegatingNode)found;
        } else {
            childNode = primaryDelegate;
        }
        // A child is found where there was no previous primary, so the child takes over from the
        // secondary fallback.
        if (childNode != null && primaryDelegate == null) {
            childNode.attachDelegate();
            childNode.updateDelegate(event);
            if (secondaryDelegate != null) {
                secondaryDelegate.detachDelegate();
            }
        } else if (childNode == null && primaryDelegate != null) {
            // The primary is lost, so the secondary fallback takes over before the old primary is
            // detached.
            if (secondaryDelegate != null) {
                secondaryDelegate.attachDelegate();
                secondaryDelegate.updateDelegate(event);
            }
            primaryDelegate.detachDelegate();
        } else if (!UiHelpersKt.nullSafeEquals(childNode, primaryDelegate)) {
            if (childNode != null) {
                childNode.attachDelegate();
                childNode.updateDelegate(event);
            }
            if (primaryDelegate != null) {
                primaryDelegate.detachDelegate();
            }
        } else if (childNode != null) {
            childNode.updateDelegate(event);
        } else {
            if (secondaryDelegate != null) {
                secondaryDelegate.updateDelegate(event);
            }
        }
        this.primaryDelegate = childNode;
    }

    public final void resetDelegate()
    {
        DelegatingNode node = secondaryDelegate;
        if (node == null)
        {
            node = primaryDelegate;
            if (node != null) {
                node.resetDelegate();
            }
        }
        else {
            node.resetDelegate();
        }
    }

    @Override
    public final Object getValue() {
        return SentinelValue.NODE_KEY;
    }

    @Override
    public final void setTimestamp(long timestamp) {
        lastTimestamp = timestamp;
    }
}
