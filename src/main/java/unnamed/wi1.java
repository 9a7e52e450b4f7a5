package unnamed;

import java.io.IOException;

/** ObjectEncoderContext of the encoder copies, taking their own field descriptors. */
public interface wi1 {
    wi1 add(bi0 field, Object value) throws IOException;
}
