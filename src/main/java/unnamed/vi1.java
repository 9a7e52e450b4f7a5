package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/** ObjectEncoder of firebase-encoders (obfuscated name). */
public interface vi1 extends ObjectEncoder {
}
