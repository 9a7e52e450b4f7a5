package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

/** Restarts MapOverlays.MapScreen with the arguments of its last run. */
public final class MapScreenRestarter implements ComposableFunction {
    public final QueryParams service;
    public final Modifier modifier;
    public final TrackFilter trackFilter;
    public final Integer selectedId;
    public final List items;
    public final Callback onItemClick;
    public final Callback onItemLongPress;
    public final boolean showToolbar;
    public final Boolean landscape;
    public final Supplier onNavBack;
    public final boolean enableCompass;
    public final int changed;
    public final int defaults;

    public MapScreenRestarter(QueryParams service, Modifier modifier, TrackFilter trackFilter, Integer selectedId, List items,
            Callback onItemClick, Callback onItemLongPress, boolean showToolbar, Boolean landscape, Supplier onNavBack,
            boolean enableCompass, int changed, int defaults) {
        this.service = service;
        this.modifier = modifier;
        this.trackFilter = trackFilter;
        this.selectedId = selectedId;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemLongPress = onItemLongPress;
        this.showToolbar = showToolbar;
        this.landscape = landscape;
        this.onNavBack = onNavBack;
        this.enableCompass = enableCompass;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        MapOverlays.MapScreen(service, modifier, trackFilter, selectedId, items, onItemClick, onItemLongPress, showToolbar,
                landscape, onNavBack, enableCompass, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaults);
        return kotlin.Unit.INSTANCE;
    }
}
