package unnamed;

import java.util.HashMap;
import java.util.Map;

/** DescriptorBuilder under ExceptionEncoder's names. */
public abstract class FieldDescriptors extends EncodingUtils {
    public static Object tag(HashMap properties, int index) {
        return withIndex(properties, index);
    }

    public static Map build(HashMap properties) {
        return finish(properties);
    }
}
