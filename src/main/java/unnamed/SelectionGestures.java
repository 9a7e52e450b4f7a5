/*
 * Reaches Compose's private touchSelectionSubsequentPress through reflection so that code outside
 * the library can call it. Each call looks the method up afresh on SelectionGesturesKt, makes it
 * accessible and invokes it statically with the continuation passed explicitly. Since this is a
 * suspend function, its result may be COROUTINE_SUSPENDED, which callers must pass on. Errors are
 * rethrown as unchecked exceptions.
 */
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.coroutines.Continuation;

/**
 * Compose's touch selection gestures (TouchSelectionPressContinuation resumes
 * touchSelectionSubsequentPress).
 */
public abstract class SelectionGestures {
    /** Compose's (private) touchSelectionSubsequentPress(scope, observer, down, pointerType). */
    public static Object touchSelectionSubsequentPress(Object scope, Object observer, Object down, int pointerType, Continuation<Object> continuation) {
        try {
            Method press = SelectionGesturesKt.class.getDeclaredMethod("touchSelectionSubsequentPress",
                    AwaitPointerEventScope.class, TextDragObserver.class, PointerEvent.class, int.class, Continuation.class);
            press.setAccessible(true);
            // The receiver is null because the target is a static top-level function.
            return press.invoke(null, scope, observer, down, pointerType, continuation);
        } catch (InvocationTargetException e) {
            // Unchecked exceptions and errors from the target are rethrown unchanged, so callers
            // see the original failure rather than the reflective wrapper.
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            // A checked cause cannot be rethrown directly, so it is wrapped in an
            // IllegalStateException.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible method, for example after the library's internals change,
            // also ends in IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
