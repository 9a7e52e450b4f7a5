package unnamed;

/** A child to measure, with its parent data (library copy in StandingsUtils). */
public interface Measurable {
    Placeable measure(long constraints);

    Object getParentData();
}
