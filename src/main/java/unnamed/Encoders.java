package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.util.HashMap;

/** DescriptorBuilder under the Encoders names; DEFAULTS is a real encoder configuration. */
public abstract class Encoders extends DescriptorBuilder {
    public static final EncoderConfig DEFAULTS = new JsonDataEncoderBuilder();

    public static EncodingException unsupportedValue(Object value) {
        return unsupported(value);
    }

    public static HashMap nest(Class<?> type, Object value) {
        return withAnnotation(type, value);
    }
}
