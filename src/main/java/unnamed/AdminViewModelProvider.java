package unnamed;

import cz.dalnotor.trasch.AdminActivity;

import kotlin.jvm.functions.Function0;

/** The admin view model's providers: 0 the activity's default factory, 1 its store, 2 its default creation extras. */
public final class AdminViewModelProvider implements Function0<Object> {
    public final AdminActivity activity;
    public final byte kind;

    public AdminViewModelProvider(AdminActivity activity, byte kind) {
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
