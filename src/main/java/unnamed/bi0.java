package unnamed;

import java.util.Map;

/** A field descriptor of the encoder copies: name and property map (FieldDescriptor's fields). */
public final class bi0 {
    public final String a;
    public final Map b;

    public bi0(String name, Map properties) {
        this.a = name;
        this.b = properties;
    }
}
