package unnamed;

/** Row and column child data: b a child's data, c the weight in it (library copy in StandingsUtils). */
public final class hj {
    private hj() {
    }

    public static f22 b(xb1 child) {
        Object data = child.a();
        return data instanceof f22 ? (f22) data : null;
    }

    public static float c(f22 data) {
        return data != null ? data.a : 0f;
    }
}
