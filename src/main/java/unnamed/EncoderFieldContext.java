package unnamed;

import java.io.IOException;

/** ObjectEncoderContext of the encoder copies, taking their own field descriptors. */
public interface EncoderFieldContext {
    EncoderFieldContext add(EncoderField field, Object value) throws IOException;
}
