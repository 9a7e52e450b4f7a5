package unnamed;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

/** A pointer event scope under its obfuscated name (spilled by f72). */
public interface ng2 extends AwaitPointerEventScope {
}
