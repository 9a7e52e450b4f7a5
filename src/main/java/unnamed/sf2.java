package unnamed;

import java.util.Set;

/** gp2's transport factory: supported encodings, transport context and the gp2 runtime. */
public final class sf2 {
    public final Set a;
    public final wl b;
    public final Object c;

    public sf2(Set encodings, wl context, Object runtime, byte kind) {
        this.a = encodings;
        this.b = context;
        this.c = runtime;
    }
}
