/*
 * Keeps the suspended state of touchSelectionSubsequentPress: the pointer scope, drag observer,
 * down event and pointer id it holds across a suspension, with the resume value and the state
 * label. invokeSuspend re-enters that function with this continuation, so everything it resumes
 * with travels through these fields.
 */
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEvent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TouchSelectionPressContinuation extends ContinuationImpl {

    public AwaitPointerEventScope scope;
    public TextDragObserver observer;
    public PointerEvent downEvent;
    public long pointerId;
    public Object result;
    public int label;

    public TouchSelectionPressContinuation(ResumeHandle completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so touchSelectionSubsequentPress continues from the saved
        // label.
        label = label | Integer.MIN_VALUE;
        return SelectionGestures.touchSelectionSubsequentPress(null, null, null, 0, this);
    }
}
