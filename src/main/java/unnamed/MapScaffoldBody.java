/*
 * Composes the map screen's body. On the first composition it remembers four values in a fixed
 * order: the picked-track state, a setter for it, a setter for uiState and a ClearState for
 * ownTrackShown. It then opens a box over the padded area and places MapOverlays.MapScreen in it
 * with those callbacks. Over the map it draws status(), which reads uiState. MapScreen reports its
 * state through the uiState setter, so the status line follows each change it makes.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.MutableState;

import cz.dalnotor.trasch.MapActivity;
import cz.dalnotor.trasch.R;

import kotlin.jvm.functions.Function0;

/**
 * The map screen's body under the title bar: MapOverlays.MapScreen over the whole area with the
 * state line above it (loading, failures, the shown track). The track shown is the intent's one
 * (track), one picked in a participant's popup, or the user's own while "my track" is on; the
 * recorded route (RecordHelpers) is drawn as the trail.
 */
public final class MapScaffoldBody implements ScopedComposable {
    public final Login query;
    public final MapFocus filter;
    public final Integer track;
    public final Integer ownNumber;
    public final MapActivity activity;
    public final MutableState ownTrackShown;
    public final boolean compact;
    public final String title;
    public final MutableState uiState;

    public MapScaffoldBody(Login query, MapFocus filter, Integer track, Integer ownNumber, MapActivity activity,
            MutableState ownTrackShown, boolean compact, String title, MutableState uiState) {
        this.query = query;
        this.filter = filter;
        this.track = track;
        this.ownNumber = ownNumber;
        this.activity = activity;
        this.ownTrackShown = ownTrackShown;
        this.compact = compact;
        this.title = title;
        this.uiState = uiState;
    }

    @Override
    public Object compose(Object padding, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Remembered slots come back in the order they were stored. Moving one, or making one
        // conditional, would hand every later slot another slot's value. Markers.EMPTY marks the
        // first composition, when each value is created and stored.
        Object picked = composer.rememberedValue();
        if (picked == Markers.EMPTY) {
            // The picked track starts as the intent's track. With a null track, nothing is shown
            // until a track is picked in a participant's popup.
            picked = ValueFactory.mutableOf(track);
            composer.updateRememberedValue(picked);
        }
        MutableValue pickedTrack = (MutableValue) picked;
        Object onPick = composer.rememberedValue();
        if (onPick == Markers.EMPTY) {
            onPick = new StateSetter(pickedTrack);
            composer.updateRememberedValue(onPick);
        }
        Object onState = composer.rememberedValue();
        if (onState == Markers.EMPTY) {
            onState = new StateSetter(uiState);
            composer.updateRememberedValue(onState);
        }
        Object toggle = composer.rememberedValue();
        if (toggle == Markers.EMPTY) {
            toggle = new ClearState(ownTrackShown, (byte) 29);
            composer.updateRememberedValue(toggle);
        }
        // The recorded route as it is now; the body is composed again with each positions answer.
        TrackingMetrics recorded = RecordHelpers.metrics.getValue();
        // The own track wins only when the user has a number and the toggle is on. With ownNumber
        // 7 and the toggle on, 7 is shown even if pickedTrack holds 12, and pickedTrack keeps 12
        // for when the toggle goes off.
        boolean ownShown = ownNumber != null && (Boolean) ownTrackShown.getValue();
        Integer selectedId = ownShown ? ownNumber : (Integer) pickedTrack.getValue();

        Layouts.start(composer, BoxKt.maybeCachedBoxMeasurePolicy(Alignments.TOP_START, false),
                Paddings.padding(Sizing.fillMaxSize(), padding));
        // MapScreen gets null for ownTrackShown when the user has no number, and a Boolean
        // otherwise. showAlerts is always true here.
        MapOverlays.MapScreen(query, Sizing.fillMaxSize(), filter, selectedId, recorded.segments, (Callback) onState,
                (Callback) onPick, true, ownNumber != null ? (Boolean) ownTrackShown.getValue() : null, (Function0) toggle, compact,
                composer, 0, 0);
        // The label is null when no track is shown. It is the "my track" string for the own track,
        // and the race title when the shown track is the intent's one and a title was given.
        // Otherwise it is the map_track string, a space and the id, so track 12 ends in " 12".
        status(selectedId == null ? null : ownShown ? StringResources.get(R.string.map_fab_my_track, composer)
                : title != null && selectedId.equals(track) ? title
                : StringResources.get(R.string.map_track, composer) + " " + selectedId, composer);
        // This pairs with Layouts.start above. status() opens and closes its own column in
        // between, so the column is the box's later child and is drawn over the map.
        composer.end(true);
        return kotlin.Unit.INSTANCE;
    }

    /** The state line: a progress bar while positions load, then the failures and the shown track's points. */
    private void status(String trackLabel, Composer composer) {
        // Reading uiState while composing makes every change MapScreen posts through onState
        // recompose this line.
        MapUiState state = (MapUiState) uiState.getValue();
        TypeScale type = Theme.typeScale(composer);
        Layouts.start(composer, androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(Arrangements.TOP, Alignments.START,
                composer, 0), Backgrounds.background(BoxAlign.align(Alignments.TOP_CENTER).then(Sizing.FILL_MAX_WIDTH),
                PackedColor.withAlpha(0.85f, Theme.palette(composer).surface), Shapes.RECTANGLE));
        if (state.loading) {
            // Each branch gets its own replace-group key, so the progress bar's slots are never
            // reused by the branch without it. Both branches share the single endReplaceGroup
            // below.
            composer.startReplaceGroup(-1203391130);
            Controls.progress(composer);
        } else {
            composer.startReplaceGroup(-1203391131);
        }
        composer.endReplaceGroup();
        StringBuilder lines = new StringBuilder();
        if (state.fetchFailed) {
            line(lines, StringResources.get(R.string.map_positions_failed, composer));
        }
        if (state.routeFailed) {
            line(lines, StringResources.get(R.string.map_route_failed, composer));
        }
        if (state.locationUnknown) {
            line(lines, StringResources.get(R.string.map_location_unknown, composer));
        }
        // The point count shows only when a track is shown and MapScreen has reported its points.
        // A null trackPoints means no track is loaded.
        if (trackLabel != null && state.trackPoints != null) {
            line(lines, StringResources.format(R.string.map_track_points, new Object[]{trackLabel, state.trackPoints}, composer));
        }
        // A participant count of zero adds no line.
        if (state.participants > 0) {
            line(lines, StringResources.format(R.string.map_participants, new Object[]{state.participants}, composer));
        }
        // With no lines, no Text is emitted, and the column holds at most the progress bar.
        if (lines.length() > 0) {
            composer.startReplaceGroup(-1203391132);
            TextKt.Text(lines.toString(), Paddings.symmetricPadding(ModifierCompanion.INSTANCE, 12.0f, 4.0f), 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, type.smallText, composer, 0, 0, 131068);
        } else {
            composer.startReplaceGroup(-1203391133);
        }
        composer.endReplaceGroup();
        composer.end(true);
    }

    private static void line(StringBuilder lines, String line) {
        // A newline goes only between lines. For example, fetchFailed with three participants
        // gives two lines joined by one newline, with none at the end.
        lines.append(lines.length() == 0 ? "" : "\n").append(line);
    }
}
