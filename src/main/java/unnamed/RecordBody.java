/*
 * Renders the record screen from the shared TrackingMetrics value. It counts the non-empty
 * segments and their points, then emits one column with the race date, the recording state, the
 * summary, the distance in kilometres, an optional permission warning, a start or stop button and,
 * when the route has points, share and delete buttons. Each optional part sits in its own replace
 * group with a distinct key, so Compose keeps its slots apart when a branch flips. The buttons act
 * through RecordHelpers.stopTracking, RecordActivity.askLocationPermission, SwitchTask and a
 * VisibilityHandler on deleteDialog.
 */
package unnamed;

import android.content.pm.PackageManager;

import cz.dalnotor.trasch.R;
import cz.dalnotor.trasch.RecordActivity;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The record screen's body, given the scaffold's padding: the race, whether recording runs, the
 * segments, points and distance of the recorded route, start (asking for location when needed) or
 * stop, and for a route with points sharing it as GPX (SwitchTask 19) and deleting it (asks first).
 * denied is true after precise location was refused (shown while not recording and still refused).
 */
public final class RecordBody implements Function3<Object, Object, Object, Object> {
    /**
     * Supplies session.race for the date subtitle and is handed to SwitchTask for the GPX share.
     */
    public final Login query;
    /**
     * Holds the TrackingMetrics that the body reads on each run.
     */
    public final MutableValue metrics;
    public final RecordActivity activity;
    public final ManagedLauncher launcher;
    /**
     * Holds a Boolean; the warning also needs precise location to still be ungranted, so granting
     * it later hides the warning even while this stays true.
     */
    public final MutableValue denied;
    /**
     * Only the delete button touches this, through a VisibilityHandler, so deleting always goes
     * through the dialog.
     */
    public final MutableValue deleteDialog;

    public RecordBody(Login query, MutableValue metrics, RecordActivity activity, ManagedLauncher launcher,
            MutableValue denied, MutableValue deleteDialog) {
        this.query = query;
        this.metrics = metrics;
        this.activity = activity;
        this.launcher = launcher;
        this.denied = denied;
        this.deleteDialog = deleteDialog;
    }

    @Override
    public Object invoke(Object padding, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the caller left padding's change bits (mask 6) unset, they are worked out here: 4
        // if the padding changed, 2 if it is unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // When the masked flags equal 18 (padding unchanged, bit 1 clear), the composer may skip.
        // The previous output is then kept, and the method returns without reading metrics.
        if (!composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        TrackingMetrics route = (TrackingMetrics) metrics.getValue();
        boolean recording = route.status == RecordingStatus.RECORDING;
        // Empty segments are left out of both counts. For example, [[a,b],[],[c]] gives 2 segments
        // and 3 points. The trailing empty segment that startTracking adds before the first fix
        // therefore does not show up.
        int segments = 0;
        int points = 0;
        for (List<TrackPoint> segment : route.segments) {
            if (!segment.isEmpty()) {
                segments++;
                points += segment.size();
            }
        }
        // Opens the column group that the composer.end(true) at the bottom closes.
        MainBody.column(composer, MainBridgesKt.scrollBody(padding, composer), 12.0F);
        RunnerComposablesKt.DateSubtitle(query.session.race, null, composer, 0, 2);
        MainBody.text(StringResources.get(recording ? R.string.record_running : R.string.record_stopped, composer), 0L,
                Theme.typeScale(composer).titleMedium, composer);
        // The summary takes the segment count and then the point count. The progress line below
        // divides distanceMeters by 1000, so 12345.6 m shows as 12.35, with the default locale's
        // decimal separator.
        MainBody.text(StringResources.format(R.string.record_summary, new Object[]{segments, points}, composer), 0L, null, composer);
        // As in the notification: kilometres with two decimals.
        MainBody.text(StringResources.format(R.string.record_progress,
                new Object[]{String.format(Locale.getDefault(), "%.2f", route.distanceMeters / 1000.0d)}, composer), 0L, null, composer);
        // The warning appears only while not recording, with denied set, and while fine location
        // is still not granted.
        if (!recording && (Boolean) denied.getValue()
                && ValueFactory.checkPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            // Each branch opens a group with its own key, and the composer.end(false) below closes
            // whichever one was opened.
            composer.startReplaceGroup(227957503);
            MainBody.text(StringResources.get(R.string.record_permission_denied, composer), Theme.palette(composer).error, null, composer);
        } else {
            composer.startReplaceGroup(227957504);
        }
        composer.end(false);
        if (recording) {
            composer.startReplaceGroup(227957505);
            // Stop stops RecordingService and stores IDLE through setStatus, which also updates
            // metrics and so recomposes this screen.
            MainBody.button((Function0) () -> {
                RecordHelpers.stopTracking(activity);
                return kotlin.Unit.INSTANCE;
            }, R.string.record_stop, composer);
        } else {
            composer.startReplaceGroup(227957506);
            // Start goes through the permission request first, not straight to
            // RecordHelpers.startTracking.
            MainBody.button((Function0) () -> {
                RecordActivity.askLocationPermission(activity, launcher);
                return kotlin.Unit.INSTANCE;
            }, R.string.record_start, composer);
        }
        composer.end(false);
        // Sharing and deleting are offered only when the route has at least one point.
        if (points > 0) {
            composer.startReplaceGroup(227957507);
            MainBody.button(new SwitchTask(activity, query, (byte) 19), R.string.send_gpx, composer);
            MainBody.button(new VisibilityHandler(deleteDialog, (byte) 0), R.string.record_delete, composer);
        } else {
            composer.startReplaceGroup(227957508);
        }
        composer.end(false);
        // Closes the column opened at the top. The replace groups before it must already be ended.
        composer.end(true);
        return kotlin.Unit.INSTANCE;
    }
}
