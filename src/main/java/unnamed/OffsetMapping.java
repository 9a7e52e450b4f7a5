package unnamed;

/** Compose's OffsetMapping under the Java copies' name. */
public interface OffsetMapping extends androidx.compose.ui.text.input.OffsetMapping {
    default int mapOffset(int offset) {
        return originalToTransformed(offset);
    }
}
