package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.util.HashMap;
import java.util.Map;

/** DescriptorBuilder under ErrorEncoder's names. */
public class EncodingUtils extends DescriptorBuilder {
    public static EncodingException encodingError(Object value) {
        return unsupported(value);
    }

    public static HashMap annotate(Class<?> type, Object value) {
        return withAnnotation(type, value);
    }

    public static Map register(HashMap properties) {
        return finish(properties);
    }
}
