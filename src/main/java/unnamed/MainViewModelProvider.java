package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** What ViewModelLazy asks the activity for: kind 1 its view model store, 0 its default factory, 2 its creation extras. */
public class MainViewModelProvider implements Function0<Object> {
    public final ComponentActivity activity;
    public final byte kind;

    public MainViewModelProvider(ComponentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
