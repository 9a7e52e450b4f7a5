package unnamed;

/** Row and column child data: a child's data and the weight in it (library copy in StandingsUtils). */
public final class RowColumnImplKt {
    private RowColumnImplKt() {
    }

    public static RowColumnParentData getRowColumnParentData(Measurable child) {
        Object data = child.getParentData();
        return data instanceof RowColumnParentData ? (RowColumnParentData) data : null;
    }

    public static float getWeight(RowColumnParentData data) {
        return data != null ? data.weight : 0f;
    }
}
