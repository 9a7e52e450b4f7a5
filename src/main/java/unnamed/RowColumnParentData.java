package unnamed;

/** A row's or column's child data: its weight, and whether it fills its share (library copy in StandingsUtils). */
public final class RowColumnParentData {
    public float weight;
    public boolean fill = true;
}
