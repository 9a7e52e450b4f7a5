package unnamed;

/** A child to measure, with its parent data (library copy in StandingsUtils). */
public interface xb1 {
    nq1 e(long constraints);

    Object a();
}
