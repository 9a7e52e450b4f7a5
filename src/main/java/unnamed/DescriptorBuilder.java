package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Field-descriptor helpers of the encoder copies (library code, compile-only): a property map
 * from annotation type to value, as FieldDescriptor.Builder keeps it.
 */
public class DescriptorBuilder {
    /** A JSON encoder configuration with the default encoders. */
    public static final EncoderConfig DEFAULTS = new JsonDataEncoderBuilder();

    public static EncodingException unsupported(Object value) {
        return new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }

    public static HashMap withAnnotation(Class<?> type, Object value) {
        HashMap properties = new HashMap();
        properties.put(type, value);
        return properties;
    }

    /** The tag of the next field; the given properties belong to the previous one. */
    public static Object withIndex(HashMap properties, int index) {
        return new ProtoTag(index);
    }

    public static Map finish(HashMap properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }
}
