package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class f73 implements vi1 {

    public static final f73 a = new f73();

    public static final bi0 b;

    static {
        final HashMap hashMap = hh2.k(b13.class, new s03(1));

        // The descriptor is named "api" and carries a single b13 entry.
        b = new bi0("api", hh2.l(hashMap));
    }

    @Override             
    public final void encode(Object object, Object object2) throws IOException {
        ((wi1) object2).add(b, ((rd3) object).a);
    }
}
