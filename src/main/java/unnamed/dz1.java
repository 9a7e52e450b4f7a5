package unnamed;

/** A pointer event as the copies' continuations spill it (Compose's PointerEvent is final). */
public interface dz1 {
}
