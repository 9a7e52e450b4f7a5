package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

/** Field descriptors of a map entry. */
public abstract class MapFields {
    public static final FieldDescriptor KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE = FieldDescriptor.of("value");
}
