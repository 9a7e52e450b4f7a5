package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/** Writes a text in the given charset (Kotlin's appendText body). */
public final class StreamText {
    private StreamText() {
    }

    public static void write(OutputStream stream, String text, Charset charset) throws IOException {
        stream.write(text.getBytes(charset));
    }
}
