package unnamed;

/** A measure scope (library copy in StandingsUtils). */
public interface MeasureScope {
}
