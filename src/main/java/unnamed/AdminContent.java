/*
 * Builds the admin screen by recursion: each instance draws one kind and wraps new instances of
 * other kinds in remembered composable lambdas, so one class covers the theme, scaffold, top bar,
 * title, buttons and glyphs. Every instance shares the same activity, from which case 1 reads the
 * view model's state and the button cases build their click handlers.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import cz.dalnotor.trasch.AdminActivity;
import cz.dalnotor.trasch.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * The admin screen's composables. 0: the app theme around 1. 1: the scaffold with the top bar (2) and the
 * participant list (AdminScreenLambda case 1) over the view model's state. 2: the top bar, its title (3), a back
 * button (4) finishing the activity and a refresh button (5) loading the list again. 6, 7: the buttons' glyphs.
 */
public final class AdminContent implements ComposableFunction {
    public final AdminActivity activity;
    public final byte kind;

    public AdminContent(AdminActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the composer reports that nothing needs running, for example changed 2, where 2 & 3
        // == 2, the whole group is skipped and no kind is drawn.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        switch (kind) {
            case 0:
                AppTheme.themed(false, ComposableLambdas.rememberComposableLambda(-1480215705, new AdminContent(activity, (byte) 1),
                        composer), composer, 48);
                break;
            case 1: {
                AdminViewModel viewModel = (AdminViewModel) activity.viewModel.getValue();
                // The view model's state flow becomes Compose state, so a new Standings value
                // recomposes the list; it is wrapped in MutableValue for AdminScreenLambda case 1
                // to read.
                MutableValue state = new MutableValue<>(SnapshotStateKt.collectAsState(viewModel.state,
                        EmptyCoroutineContext.INSTANCE, composer, 0, 0));
                UiHelpersKt.Scaffold(null,
                        ComposableLambdas.rememberComposableLambda(-1092573810, new AdminContent(activity, (byte) 2), composer),
                        null, null, null, 0, 0L, 0L, null,
                        ComposableLambdas.rememberComposableLambda(1593338403, new AdminScreenLambda(activity, state, (byte) 1),
                                composer),
                        composer, 805306416, 509);
                break;
            }
            case 2:
                TopAppBars.topBar(ComposableLambdas.rememberComposableLambda(-437312457, new AdminContent(activity, (byte) 3), composer),
                        ComposableLambdas.rememberComposableLambda(1925309367, new AdminContent(activity, (byte) 4), composer),
                        ComposableLambdas.rememberComposableLambda(-2007032776, new AdminContent(activity, (byte) 5), composer),
                        composer);
                break;
            case 3:
            case 6:
            case 7:
                // Kinds 3, 6 and 7 differ only in the string: 3 gives the title, 6 the back label
                // and 7 the refresh label.
                TextKt.Text(StringResources.get(kind == 3 ? R.string.admin_title : kind == 6 ? R.string.admin_back : R.string.admin_refresh,
                        composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                break;
            default: {
                // The click handler is remembered, so recompositions reuse one lambda; it is built
                // again only on first composition, when the slot holds Markers.EMPTY, or when the
                // activity instance has changed.
                boolean activityChanged = composer.changedInstance(activity);
                Object onClick = composer.rememberedValue();
                if (activityChanged || onClick == Markers.EMPTY) {
                    // Kind 4 finishes the activity; any other kind reaching the default branch,
                    // here 5, asks the view model to load the list again.
                    onClick = kind == 4 ? (Function0) () -> {
                        activity.finish();
                        return kotlin.Unit.INSTANCE;
                    } : (Function0) () -> {
                        ((AdminViewModel) activity.viewModel.getValue()).refresh();
                        return kotlin.Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(onClick);
                }
                // Defaults: modifier (bit 1), enabled (bit 2), colors (bit 4).
                IconButtons.iconButton((Function0) onClick, null, true, null, null, null,
                        ComposableLambdas.rememberComposableLambda(kind == 4 ? 1138496554 : 1750276211,
                                new AdminContent(activity, (byte) (kind + 2)), composer),
                        composer, 0, 22);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
