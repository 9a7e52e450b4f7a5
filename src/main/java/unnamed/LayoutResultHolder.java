package unnamed;

import androidx.compose.ui.text.TextLayoutResult;

/** Compose's TextLayoutResultProxy: the text layout result it holds. */
public abstract class LayoutResultHolder {
    public TextLayoutResult value;
}
