package unnamed;

import cz.dalnotor.trasch.MapActivity;

import kotlin.Unit;

/**
 * One composable body class serving two bodies. Case 0 wraps the theme around a case-1 copy built
 * from the same captured values. Any other case draws the map screen itself.
 */
public final class MapScreenContent implements ComposableFunction
{

    public final byte caseIndex;

    public final QueryParams composition;

    public final MapActivity activity;

    public final TrackFilter mapState;

    public final Integer zoomMin;

    public final Integer zoomMax;

    public final boolean followsUser;

    public final String title;

    public MapScreenContent(QueryParams composition, MapActivity activity, TrackFilter mapState, Integer zoomMin, Integer zoomMax, boolean followsUser, String title, byte caseIndex)
    {
        this.caseIndex = caseIndex;
        this.composition = composition;
        this.activity = activity;
        this.mapState = mapState;
        this.zoomMin = zoomMin;
        this.zoomMax = zoomMax;
        this.followsUser = followsUser;
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        // Only 0 selects the theme wrapper. The nested instance below passes 1, so every other
        // value falls to the screen content.
        byte b = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (b)
        {
            case 0:
                Composer composer = (Composer)obj;
                int mod;
                int changed = ((Integer)obj2).intValue();
                mod = MapActivity.defaultFlags;
                // The body runs unless shouldExecute lets it skip when (changed & 3) == 2. On a
                // skip the group end is jumped to, and earlier output stays.
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2))
                {
                    // The key 1921635797 identifies this remembered lambda across recompositions.
                    // Changing it makes the wrapped content be treated as new.
                    AppTheme.themed(false, ChallengeComposablesKt.rememberEffect(1921635797, new MapScreenContent(composition, activity, mapState, zoomMin, zoomMax, followsUser, title, (byte)1), composer), composer, 48);

                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer c = (Composer)obj;
                int flags = ((Integer)obj2).intValue();
                int mod3 = MapActivity.defaultFlags;
                if (c.shouldExecute(1 & flags, (flags & 3) != 2))
                {
                    // Remembered slots are read in call order. The UiState slot and then the saver
                    // slot must keep this order on every pass.
                    Object rememberedValue2 = c.rememberedValue();
                    Object empty = ComposerConstants.EMPTY;
                    // EMPTY marks a slot being filled for the first time. The UiState flow is
                    // created once and reused on later passes.
                    if (rememberedValue2 == empty)
                    {
                        rememberedValue2 = ValueFactory.create(new MapUiState());
                        c.updateRememberedValue(rememberedValue2);
                    }
                    MutableStateFlow uiState = (MutableStateFlow)rememberedValue2;
                    Object[] objArr = new Object[0];
                    Object rememberedValue3 = c.rememberedValue();
                    if (rememberedValue3 == empty){
                        rememberedValue3 = (Supplier) () -> ValueFactory.create(Boolean.FALSE);
                        c.updateRememberedValue(rememberedValue3);
                    }
                    // The empty key array means the saveable state is never reset by key changes,
                    // only restored.
                    MutableStateFlow remember = (MutableStateFlow)SaveableState.remember(objArr, (Supplier)rememberedValue3, c, 48);
                    QueryParams q = composition;
                    MapActivity mA = activity;
                    // Both lambdas capture the same composition and activity values read just
                    // above. The scaffold body also gets both remembered flows.
                    UiHelpersKt.MeasuredTitle(null, ChallengeComposablesKt.rememberEffect(-1818414447, new ActivityComposable(q, mA, (byte)11), c), null, null, null, 0, 0L, 0L, null, ChallengeComposablesKt.rememberEffect(2004090342, new MapScaffoldBody(q, mapState, zoomMin, zoomMax, mA, remember, followsUser, title, uiState), c), c, 805306416, 509);

                } else {
                    c.skipToGroupEnd();
                }
                return unit;
        }
    }
}
