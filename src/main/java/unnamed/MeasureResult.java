package unnamed;

/** A measure result (library copy in StandingsUtils). */
public interface MeasureResult {
}
