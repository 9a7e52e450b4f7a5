/*
 * Composable content for the map screen, built in two stages chosen by caseIndex. Case 0 applies
 * the app theme and hands it a remembered lambda that copies this object with case 1. Any non-zero
 * index builds the screen state and lays out a scaffold with a top bar and a body. Both stages
 * skip their work when shouldExecute returns false, and the captured fields pass unchanged from
 * stage to stage.
 */
package unnamed;

import cz.dalnotor.trasch.MapActivity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapScreenContent implements ComposableFunction
{

    /**
     * 0 gives the themed wrapper, and any other value gives the scaffold body.
     */
    public final byte caseIndex;

    public final Login query;

    public final MapActivity activity;

    public final MapFocus filter;

    public final Integer track;

    public final Integer ownNumber;

    public final boolean compact;

    public final String title;

    public MapScreenContent(Login query, MapActivity activity, MapFocus filter, Integer track, Integer ownNumber, boolean compact, String title, byte caseIndex)
    {
        this.caseIndex = caseIndex;
        this.query = query;
        this.activity = activity;
        this.filter = filter;
        this.track = track;
        this.ownNumber = ownNumber;
        this.compact = compact;
        this.title = title;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex)
        {
            case 0:
                Composer composer = (Composer)composerArg;
                int stable;
                int changed = ((Integer)changedArg).intValue();
                stable = MapActivity.defaultFlags;
                // Passes the lowest changed bit and whether the low two bits differ from 2, so
                // changed 2 gives (0, false) and changed 3 gives (1, true); on false the earlier
                // output is kept by skipping to the group end.
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2))
                {
                    // The fields are copied into a fresh case 1 instance, which becomes the themed
                    // content.
                    AppTheme.themed(false, ComposableLambdas.rememberComposableLambda(1921635797, new MapScreenContent(query, activity, filter, track, ownNumber, compact, title, (byte)1), composer), composer, 48);

                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer bodyComposer = (Composer)composerArg;
                int bodyChanged = ((Integer)changedArg).intValue();
                int bodyStable = MapActivity.defaultFlags;
                if (bodyComposer.shouldExecute(1 & bodyChanged, (bodyChanged & 3) != 2))
                {
                    Object uiStateSlot = bodyComposer.rememberedValue();
                    Object empty = Markers.EMPTY;
                    if (uiStateSlot == empty)
                    {
                        // Created on first composition only, so the same MapUiState survives
                        // recompositions and is handed to the body lambda.
                        uiStateSlot = ValueFactory.create(new MapUiState());
                        bodyComposer.updateRememberedValue(uiStateSlot);
                    }
                    MutableState uiState = (MutableState)uiStateSlot;
                    Object[] keys = new Object[0];
                    Object ownTrackSaver = bodyComposer.rememberedValue();
                    // The factory is remembered too, so SaveableState.remember sees the same
                    // instance on each pass; the flag starts false.
                    if (ownTrackSaver == empty){
                        ownTrackSaver = (Function0) () -> ValueFactory.create(Boolean.FALSE);
                        bodyComposer.updateRememberedValue(ownTrackSaver);
                    }
                    MutableState ownTrackShown = (MutableState)SaveableState.remember(keys, (Function0)ownTrackSaver, bodyComposer, 48);
                    // Both lambdas capture the same query and activity fields of this
                    // body. The scaffold body also gets both remembered flows.
                    UiHelpersKt.Scaffold(null, ComposableLambdas.rememberComposableLambda(-1818414447, new MapTopBar(query, activity, (byte)11), bodyComposer), null, null, null, 0, 0L, 0L, null, ComposableLambdas.rememberComposableLambda(2004090342, new MapScaffoldBody(query, filter, track, ownNumber, activity, ownTrackShown, compact, title, uiState), bodyComposer), bodyComposer, 805306416, 509);

                } else {
                    bodyComposer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
