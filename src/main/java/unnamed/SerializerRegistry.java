package unnamed;

import java.util.HashMap;

/** DescriptorBuilder under the serializer copies' names. */
public abstract class SerializerRegistry extends EncodingUtils {
    public static Object nest(HashMap properties, int index) {
        return withIndex(properties, index);
    }
}
