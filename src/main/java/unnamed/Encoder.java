package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/** ObjectEncoder of firebase-encoders under the copies' name. */
public interface Encoder extends ObjectEncoder {
}
