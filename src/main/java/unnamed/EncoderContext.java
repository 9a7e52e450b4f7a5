package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;

/** ObjectEncoderContext of firebase-encoders under MapEntryEncoder's name. */
public interface EncoderContext extends ObjectEncoderContext {
}
