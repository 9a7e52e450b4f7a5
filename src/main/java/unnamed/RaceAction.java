package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * The race screen's actions, by kind: 0 dials the phone number value, 1 asks to move to the course
 * value, 2 closes the dialog target, 3 closes it and gives up (DispatchAction 18 on value).
 */
public final class RaceAction implements Function0 {
    public final Object target;
    public final Object value;
    public final byte kind;

    public RaceAction(Object target, Object value, byte kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        switch (kind) {
            case 0:
                ((Context) target).startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value)));
                break;
            case 1:
                ((RaceViewModel) target).requestRouteChange((Integer) value);
                break;
            default:
                ((MutableState) target).setValue(Boolean.FALSE);
                if (kind == 3) {
                    MainContent.action(value, "giveUp", 18).invoke();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
