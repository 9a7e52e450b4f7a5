/*
 * Encodes Map.Entry values for the Firebase encoders by writing the key and the value as two
 * fields. Every type other than 1 rejects any value with an EncodingException that names its
 * class.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.IOException;
import java.util.Map;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class MapEntryEncoder implements ObjectEncoder {
    public final byte type;
    /**
     * The shared instance uses type 0, so it always throws.
     */
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder((byte) 0);

    public MapEntryEncoder(byte type) {
        this.type = type;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (type) {
            case 0: {
                EncoderConfig encoders = DescriptorBuilder.DEFAULTS;
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
            // Type 1 expects value to be a Map.Entry and context an ObjectEncoderContext. It adds
            // the key first and the value second, and other classes fail with ClassCastException.
            case 1: {
                Map.Entry entry = (Map.Entry) value;
                ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                Object field = entry.getKey();
                encoderContext.add(MapFields.KEY, field);
                field = entry.getValue();
                encoderContext.add(MapFields.VALUE, field);
                return;
            }
            default: {
                throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(value.getClass().getCanonicalName())));
            }
        }
    }
}
