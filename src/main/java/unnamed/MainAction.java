package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The main screen's actions, by kind. As a Callback: 0 logs in again with a link, 1 asks for a new
 * login link (token renewal, SuspendWorker 12), 2 starts tracking once a location permission is
 * granted. As an action: 3 opens the screen named value, 5 stops tracking and tells the server
 * (SuspendWorker 22), 6 sends the GPS consent value, 7 closes the dialog value, 8 sends the finish
 * dispute (DispatchAction 3). Kinds 5 and 8 close the dialog value first. (Log-out is SwitchTask 3.)
 */
public final class MainAction implements Function0<Object>, Callback {
    public final Object target;
    public final Object value;
    public final byte kind;

    public MainAction(Object target, Object value, byte kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 0:
                ((LinkSessionViewModel) target).openSession((AppLink) argument);
                break;
            case 1: {
                LinkSessionViewModel viewModel = (LinkSessionViewModel) target;
                StateFlow flow = viewModel.stateFlow;
                Object current;
                do {
                    current = flow.getValue();
                } while (!flow.compareAndSet(current,
                        UiState.copy((UiState) current, null, false, null, null, false, TokenRefreshing.INSTANCE, false, 191)));
                CoroutineBuilders.launch(ViewModelScopes.of(viewModel), null, new SuspendWorker(argument, viewModel, null, (byte) 12), 3);
                break;
            }
            default: {
                Map<?, ?> granted = (Map<?, ?>) argument;
                if (Boolean.TRUE.equals(granted.get("android.permission.ACCESS_FINE_LOCATION"))
                        || Boolean.TRUE.equals(granted.get("android.permission.ACCESS_COARSE_LOCATION"))) {
                    AppStateHolder.start((Context) target);
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        if (kind == 3) {
            Context context = (Context) target;
            context.startActivity(new Intent().setClassName(context, context.getPackageName() + "." + value));
            return kotlin.Unit.INSTANCE;
        }
        if (kind == 5 || kind == 7 || kind == 8) {
            ((MutableState) value).setValue(Boolean.FALSE);
        }
        switch (kind) {
            case 5: {
                LinkSessionViewModel viewModel = (LinkSessionViewModel) target;
                AppStateHolder.stopTracking(viewModel.getApplication());
                Login query = viewModel.stateFlow.getValue().query;
                if (query != null) {
                    CoroutineBuilders.launch(ViewModelScopes.of(viewModel), null, new SuspendWorker(query, null, (byte) 22), 3);
                }
                break;
            }
            case 6:
                ((LinkSessionViewModel) target).submitGpsConsent((Integer) value);
                break;
            case 8:
                new DispatchAction(0, target, LinkSessionViewModel.class, "dispute", "dispute()V", 0, (byte) 3).invoke();
                break;
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
