package unnamed;

import java.util.Map;

/** A field descriptor of the encoder copies: name and property map (FieldDescriptor's fields). */
public final class EncoderField {
    public final String name;
    public final Map properties;

    public EncoderField(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
