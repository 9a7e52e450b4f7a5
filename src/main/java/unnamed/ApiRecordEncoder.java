/*
 * Encodes an ApiRecord through Firebase's encoder interface, writing its api value under one
 * static field descriptor named "api" and tagged with proto tag 1.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;
import java.util.HashMap;

public final class ApiRecordEncoder implements ObjectEncoder {

    public static final ApiRecordEncoder INSTANCE = new ApiRecordEncoder();

    public static final EncoderField API;

    static {
        final HashMap properties = DescriptorBuilder.withAnnotation(FieldAnnotation.class, new ProtoTag(1));

        // The descriptor is named "api" and carries a single FieldAnnotation entry.
        API = new EncoderField("api", DescriptorBuilder.finish(properties));
    }

    /**
     * The casts throw ClassCastException unless context is an EncoderFieldContext and value an
     * ApiRecord.
     */
    @Override             
    public final void encode(Object value, Object context) throws IOException {
        ((EncoderFieldContext) context).add(API, ((ApiRecord) value).api);
    }
}
