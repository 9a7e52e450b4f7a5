package unnamed;

/** A drag session's handler (FlowLoopContinuation kind 2, library copy): its events, density, target and step. */
public abstract class DragHandler {
    public Object session;
    public Object channel;
    public Object density;
    public Object target;

    public abstract Object handle(TargetNode target, InputEvent event, float thresholdPx, float stepPx, Object continuation);
}
