package unnamed;

/** A row's or column's measure policy as its shared measuring code uses it (library copy in StandingsUtils). */
public interface RowColumnMeasurePolicy {
    long createConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean isPrioritizing);

    int mainAxisSize(Placeable placeable);

    int crossAxisSize(Placeable placeable);

    void populateMainAxisPositions(int mainAxisLayoutSize, int[] childrenMainAxisSize, int[] mainAxisPositions, MeasureScope scope);

    MeasureResult placeHelper(Placeable[] placeables, MeasureScope scope, int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize,
            int[] crossAxisOffset, int currentLineIndex, int startIndex, int endIndex);
}
