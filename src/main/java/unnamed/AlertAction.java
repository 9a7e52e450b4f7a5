package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Actions of the alert cards: kind 0 picks an alert from the list (onSelect), 1 picks a course in the
 * picker, 3 sends the new alert in the picker's scope.
 */
public final class AlertAction implements Function0 {
    public final Object target;
    public final Object value;
    public final byte kind;

    public AlertAction(Object target, Object value, byte kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((Callback) target).invoke(value);
                break;
            case 1:
                ((CountState) target).setCount((Integer) value);
                break;
            default:
                CoroutineBuilders.launch((CoroutineScope) value, null, (Function2) target, 1);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
