package unnamed;

/** A row's or column's measure policy as its shared measuring code uses it (library copy in StandingsUtils). */
public interface e22 {
    long d(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean isPrioritizing);

    int h(nq1 placeable);

    int e(nq1 placeable);

    void c(int mainAxisLayoutSize, int[] childrenMainAxisSize, int[] mainAxisPositions, ec1 scope);

    dc1 j(nq1[] placeables, ec1 scope, int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize,
            int[] crossAxisOffset, int currentLineIndex, int startIndex, int endIndex);
}
