package unnamed;

/** A measured child (library copy in StandingsUtils). */
public interface Placeable {
}
