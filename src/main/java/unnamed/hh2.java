package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.util.HashMap;
import java.util.Map;

/** DescriptorBuilder (obfuscated names). */
public abstract class hh2 extends DescriptorBuilder {
    public static EncodingException j(Object value) {
        return unsupported(value);
    }

    public static HashMap k(Class<?> type, Object value) {
        return withAnnotation(type, value);
    }

    public static Map l(HashMap properties) {
        return finish(properties);
    }

    public static Object m(HashMap properties, int index) {
        return withIndex(properties, index);
    }

    public static Map q(HashMap properties) {
        return finish(properties);
    }
}
