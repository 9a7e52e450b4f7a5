/*
 * One class plays three roles, chosen by kind. Kind 11 composes the bar and passes a remembered
 * lambda holding a kind 12 instance as the bar's button content. That instance draws the back
 * button, whose action is a new kind 13 instance, and its invoke() finishes the activity.
 */
package unnamed;

import cz.dalnotor.trasch.MapActivity;
import cz.dalnotor.trasch.R;

import kotlin.jvm.functions.Function0;

/**
 * The map's title bar: kind 11 the bar with the race's name, 12 its back button, and run (kind 13)
 * the button's action, which finishes the activity.
 */
public final class MapTopBar implements ComposableFunction, Function0<Object> {
    public final Login query;
    public final MapActivity activity;
    public final byte kind;

    public MapTopBar(Login query, MapActivity activity, byte kind) {
        this.query = query;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Any kind other than 11 draws the back button.
        if (kind == 11) {
            TopAppBars.topBar(query.session.race.name,
                    ComposableLambdas.rememberComposableLambda(-1818414448, new MapTopBar(query, activity, (byte) 12), composer),
                    composer);
        } else {
            Controls.textButton(StringResources.get(R.string.map_back, composer), true,
                    new MapTopBar(query, activity, (byte) 13), composer);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        // Finishing the activity closes the map and returns to the screen below it.
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
