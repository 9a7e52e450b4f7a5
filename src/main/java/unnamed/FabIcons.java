/*
 * Each instance renders one string resource as a padded label text. It reads it through the
 * composer on every invoke, so the four buttons differ only by their stored resource id.
 */
package unnamed;

import cz.dalnotor.trasch.R;

/** Contents of the map's floating buttons: a word each (alerts, legend, own track, own location). */
public final class FabIcons implements ComposableFunction {
    /**
     * The constructor is private, so these four constants are the only instances.
     */
    public static final FabIcons ALERT = new FabIcons(R.string.alert_label);
    public static final FabIcons LEGEND = new FabIcons(R.string.map_fab_legend);
    public static final FabIcons TOGGLE = new FabIcons(R.string.map_fab_my_track);
    public static final FabIcons RECENTER = new FabIcons(R.string.map_fab_my_location);

    public final int label;

    private FabIcons(int label) {
        this.label = label;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // The label gets 12 padding horizontally and none vertically, plus the theme's labelMedium
        // style.
        TextKt.Text(StringResources.get(label, composer), Paddings.symmetricPadding(ModifierCompanion.INSTANCE, 12.0f, 0.0f), 0L, 0L, null,
                null, 0L, null, 0L, 0, false, 0, 0, Theme.typeScale(composer).labelMedium, composer, 0, 0, 131068);
        return kotlin.Unit.INSTANCE;
    }
}
