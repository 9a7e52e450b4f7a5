package unnamed;

/** A row's or column's child data: a its weight, b whether it fills its share (library copy in StandingsUtils). */
public final class f22 {
    public float a;
    public boolean b = true;
}
