/*
 * Builds the tracking status card as a Compose column that shows a title, the start time, and then
 * one state block. The block is chosen from the closed flag, the session's DNF flag and finish
 * time, and the TrackingUiState held in tracking. All inputs come from the constructor. The
 * MutableState fields are read during composition, and click actions are stored in composer slots.
 * Those actions hold the dialog states, the context or the launcher. compose either emits the
 * whole node or calls skipToGroupEnd when the composer reports no work. Each branch opens and
 * closes its own keyed replace group, and branches that show nothing open an empty group, so the
 * group structure stays balanced.
 */
package unnamed;

import cz.dalnotor.trasch.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Iterator;
import java.util.List;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.activity.result.ActivityResultLauncher;

public final class LocationStatusScreen implements ScopedComposable {
    /**
     * Epoch milliseconds of the start, or null when unknown. It is used for the start-time line,
     * and also for the waiting countdown.
     */
    public final Long startTime;
    /**
     * When true, query.session is read for the DNF and finish checks. When false, it is read only
     * on the active-tracking paths.
     */
    public final boolean closed;
    public final Login query;
    public final boolean disputing;
    public final Context context;
    public final ActivityResultLauncher launcher;
    /**
     * This state is captured by the remembered dispute actions in both closed branches.
     */
    public final MutableState disputeDialog;
    public final MutableState tracking;
    /**
     * This clock is read twice in the countdown, once to test that the start lies ahead and once
     * to compute the minutes left.
     */
    public final TimeProvider clock;
    public final MutableState stopDialog;
    /**
     * Holds a Boolean that is read only in the tracking-off branch to decide whether the battery
     * warning and its settings button appear.
     */
    public final MutableState batteryOptimized;

    public LocationStatusScreen(Long startTime, boolean closed, Login query, boolean disputing, Context context, ActivityResultLauncher launcher, MutableState disputeDialog,
                                MutableState tracking, TimeProvider clock, MutableState stopDialog, MutableState batteryOptimized) {
        this.startTime = startTime;
        this.closed = closed;
        this.query = query;
        this.disputing = disputing;
        this.context = context;
        this.launcher = launcher;
        this.disputeDialog = disputeDialog;
        this.tracking = tracking;
        this.clock = clock;
        this.stopDialog = stopDialog;
        this.batteryOptimized = batteryOptimized;
    }

    @Override
    public final Object compose(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The second argument is false only when bit 4 is set and bit 0 is clear. For example,
        // changed = 16 gives 0x11 & 16 = 16, so the composer may skip.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Modifier modifier = Paddings.padding(ModifierCompanion.INSTANCE, 16.0F);
            // The column spaces its children 8 apart and aligns them to the start.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(new SpacedBy(8.0F, new SpacedAlignment((byte) 0)), Alignments.START, composer, 6);
            // The hash comes from composer.compoundKeyHash as it is before any content of this card is emitted.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ModifierMaterializer.materialize(composer, modifier);
            // Every startReplaceGroup(...) opened below is closed by a matching end(false) on every path, and the
            // outer block is closed by end(true) at the end, so any new branch must keep that
            // pairing.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeSetters.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
            Updater.set(composer, NodeSetters.SET_LOCALS, localMap);
            Updater.setKey(composer, keyHash, NodeSetters.SET_KEY);
            Updater.apply(composer, NodeSetters.ON_ATTACH);
            Updater.set(composer, NodeSetters.SET_MODIFIER, materializedModifier);
            TextKt.Text(StringResources.get(R.string.main_tracking_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Theme.typeScale(composer).titleMedium,
                    composer, 0, 0, 131070);
            String timeText;
            // A known start is formatted in the system default zone, with a medium date and a
            // short time, and then put into the start-time string.
            if (startTime != null) {
                composer.startReplaceGroup(135096297);
                String formattedTime = Instant.ofEpochMilli(startTime).atZone(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT));
                timeText = StringResources.format(R.string.main_start_time, new Object[]{formattedTime}, composer);
                composer.end(false);
            } else {
                // The unknown case reads its fixed string through GroupedStrings.get, which gets
                // its own group key.
                timeText = GroupedStrings.get(composer, 135098840, R.string.main_start_time_unknown, composer, false);
            }
            TextKt.Text(timeText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Theme.typeScale(composer).bodyMedium, composer, 0, 0,
                    131070);
            // DNF is tested before the finish time, so a runner who gave up after a finish time
            // still shows only the DNF text.
            if (closed && query.session.dnf) {
                composer.startReplaceGroup(135104806);
                TextKt.Text(StringResources.get(R.string.main_tracking_dnf, composer), null, Theme.palette(composer).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262138);
                composer.end(false);
            } else {
                // A slot still holding this marker by reference has never stored an action, so the
                // branches below build one only then.
                Object empty = Markers.EMPTY;
                if (closed && query.session.finishTime != null) {
                    composer.startReplaceGroup(-106551001);
                    String title = StringResources.get(R.string.main_finish_title, composer);
                    TextStyleSpec titleStyle = Theme.typeScale(composer).titleLarge;
                    TextKt.Text(title, null, Theme.palette(composer).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                            composer, 0, 0, 131066);
                    // The finish time is escaped before formatting, and a null falls back to the
                    // empty string.
                    String finishTime = query.session.finishTime;
                    TextKt.Text(StringResources.format(R.string.main_finish_time, new Object[]{TextEscaper.escape(finishTime == null ? "" : finishTime)},
                            composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Theme.typeScale(composer).headlineSmall,
                            composer, 0, 0, 131070);
                    TextKt.Text(StringResources.get(R.string.main_finish_dispute_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            Theme.typeScale(composer).bodyMedium, composer, 0, 0, 131070);
                    // The dispute action is built only while the slot holds the empty marker; after
                    // that the stored one is reused, still holding the disputeDialog it captured.
                    Object onDispute = composer.rememberedValue();
                    if (onDispute == empty) {
                        onDispute = new ShowDialogAction(disputeDialog, (byte) 9);
                        composer.updateRememberedValue(onDispute);
                    }
                    // The disputing flag is passed through, so the button can reflect an ongoing
                    // dispute.
                    DisputeButton.show(disputing, (Function0) onDispute, composer, 48);
                    composer.end(false);
                } else if (closed) {
                    composer.startReplaceGroup(-105889678);
                    TextKt.Text(StringResources.get(R.string.main_race_over, composer), null, Theme.palette(composer).primary, 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 262138);
                    Object onDispute = composer.rememberedValue();
                    if (onDispute == empty) {
                        onDispute = new ShowDialogAction(disputeDialog, (byte) 10);
                        composer.updateRememberedValue(onDispute);
                    }
                    DisputeButton.show(disputing, (Function0) onDispute, composer, 48);
                    composer.end(false);
                } else if (((TrackingUiState) tracking.getValue()).active) {
                    composer.startReplaceGroup(-105595085);
                    // The interval and countdown appear only while waiting with a known start. Any
                    // other active state shows the tracking-on line instead.
                    if (((TrackingUiState) tracking.getValue()).status == TrackingStatus.WAITING
                            && startTime != null) {
                        composer.startReplaceGroup(-105574563);
                        // When the debug interval line is shown, the labelled break skips the
                        // normal interval line, so only one of the two appears.
                        intervalInfo:
                        {
                            // A session group equal to "test" enables the debug reads, and group
                            // must be non-null for equals to be called.
                            if (query.session.group.equals("test")) {
                                // Debug overrides stored in the "gps_debug" preferences
                                SharedPreferences debugPrefs = context.getSharedPreferences("gps_debug", Context.MODE_PRIVATE);
                                int interval = debugPrefs.getInt("interval", -1);
                                // Values of zero or below count as unset. For example, the default
                                // -1 becomes null, so the normal interval line is shown.
                                Integer debugInterval = interval <= 0 ? null : interval;
                                debugPrefs.getInt("priority", -1);
                                debugPrefs.getFloat("min_distance", 0.0F);
                                if (debugInterval != null) {
                                    composer.startReplaceGroup(135147678);
                                    TextKt.Text(StringResources.get(R.string.main_waiting_interval_debug, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                                            0, 0, null, composer, 0, 0, 262142);
                                    composer.end(false);
                                    break intervalInfo;
                                }
                            }
                            composer.startReplaceGroup(135150172);
                            // Integer division gives whole minutes, so 150 seconds shows 2 and 59
                            // seconds shows 0.
                            TextKt.Text(StringResources.format(R.string.main_waiting_interval, new Object[]{query.session.waitingIntervalSeconds / 60}, composer), null,
                                    0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            composer.end(false);
                        }
                        // The countdown is shown only while startTime lies ahead of the clock.
                        if (startTime > clock.nowMillis()) {
                            composer.startReplaceGroup(-105188923);
                            // The difference is truncated to whole minutes. For example, 90,000 ms
                            // ahead gives 1, while 59,999 ms gives 0.
                            long minutesLeft = (startTime - clock.nowMillis()) / 60000L;
                            String remainingText;
                            // 1440 minutes make a day. For example, 1500 minutes gives 1 day and
                            // 1500 / 60 % 24 = 1 hour.
                            if (minutesLeft >= 1440L) {
                                composer.startReplaceGroup(-24626526);
                                remainingText = StringResources.format(R.string.main_countdown_days,
                                        new Object[]{(int) (minutesLeft / 1440L), (int) (minutesLeft / 60L % 24L)}, composer);
                                composer.end(false);
                            } else if (minutesLeft >= 60L) {
                                composer.startReplaceGroup(-24623018);
                                remainingText = StringResources.format(R.string.main_countdown_hours,
                                        new Object[]{(int) (minutesLeft / 60L), (int) (minutesLeft % 60L)}, composer);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-24620070);
                                // Anything under an hour, including 0, is shown as plain minutes.
                                remainingText = StringResources.format(R.string.main_countdown_minutes, new Object[]{(int) minutesLeft}, composer);
                                composer.end(false);
                            }
                            TextKt.Text(StringResources.format(R.string.main_start_in, new Object[]{remainingText}, composer), null, Theme.palette(composer).primary, 0L,
                                    null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        } else {
                            // The empty group keyed -110894349 stands in for absent content. The
                            // same key is used by every empty branch in this method.
                            composer.startReplaceGroup(-110894349);
                        }
                        // The first end closes the countdown group or its empty group. The second
                        // end closes the group opened for the waiting block.
                        composer.end(false);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-104989872);
                        TextKt.Text(StringResources.get(R.string.main_tracking_on, composer), null, Theme.palette(composer).primary, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262138);
                        composer.end(false);
                    }
                    String updateText;
                    // A value above zero counts as a real update time and is formatted as a short
                    // local time. Zero or less shows the none string.
                    if (((TrackingUiState) tracking.getValue()).lastUpdateAt > 0L) {
                        // This group is opened and closed at once, because the time formatting
                        // that follows emits nothing into the composer.
                        composer.startReplaceGroup(135170122);
                        composer.end(false);
                        updateText = Instant.ofEpochMilli(((TrackingUiState) tracking.getValue()).lastUpdateAt)
                                .atZone(ZoneId.systemDefault())
                                .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
                    } else {
                        updateText = GroupedStrings.get(composer, 135171184, R.string.main_last_sent_none, composer, false);
                    }
                    TextKt.Text(StringResources.format(R.string.main_last_sent, new Object[]{updateText}, composer), null, 0L, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, Theme.typeScale(composer).bodySmall, composer, 0, 0, 131070);
                    // The debug summary line is shown only for the "test" group, and only if at
                    // least one override is set.
                    if (query.session.group.equals("test")) {
                        composer.startReplaceGroup(-104459338);
                        SharedPreferences debugPrefs = context.getSharedPreferences("gps_debug", Context.MODE_PRIVATE);
                        int interval = debugPrefs.getInt("interval", -1);
                        Integer debugInterval = interval <= 0 ? null : interval;
                        int priority = debugPrefs.getInt("priority", -1);
                        // Unlike the interval, a priority of 0 is kept and only negatives count as
                        // unset.
                        Integer debugPriority = priority < 0 ? null : priority;
                        float minDistance = debugPrefs.getFloat("min_distance", 0.0F);
                        if (debugInterval != null || debugPriority != null || minDistance > 0.0F) {
                            composer.startReplaceGroup(135180599);
                            List intervalOptions = GpsDebugOptions.intervalOptions;
                            String intervalText;
                            if (debugInterval != null) {
                                int seconds = debugInterval;
                                StringBuilder builder;
                                String unit;
                                // Values under 60 are shown in seconds, otherwise in truncated
                                // minutes. For example, 45 gives "45 s" and 90 gives "1 min".
                                if (seconds < 60) {
                                    builder = new StringBuilder();
                                    builder.append(seconds);
                                    unit = " s";
                                } else {
                                    int minutes = seconds / 60;
                                    builder = new StringBuilder();
                                    builder.append(minutes);
                                    unit = " min";
                                }
                                intervalText = builder.append(unit).toString();
                            } else {
                                // No interval override shows "server".
                                intervalText = "server";
                            }
                            // Find the label of the configured priority
                            Object selected = null;
                            Iterator iterator = GpsDebugOptions.priorityOptions.iterator();
                            while (iterator.hasNext()) {
                                Object option = iterator.next();
                                // Each option is a Pair whose first element is a Number compared
                                // as an int, and the first match wins.
                                int optionValue = ((Number) ((Pair) option).getFirst()).intValue();
                                if (debugPriority != null && optionValue == debugPriority.intValue()) {
                                    selected = option;
                                    break;
                                }
                            }
                            Pair selectedOption = (Pair) selected;
                            String priorityText;
                            // No matching option, or a matching option with a null label, falls
                            // back to "auto".
                            if (selectedOption == null || (priorityText = (String) selectedOption.getSecond()) == null) {
                                priorityText = "auto";
                            }
                            TextKt.Text(StringResources.format(R.string.main_gps_debug,
                                    new Object[]{CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{intervalText, priorityText, (int) minDistance + " m"}),
                                            " \u00b7 ", "", "", -1, "...", null)}, composer), null, 0L, 0L, null, null, 0L,
                                    null, 0L, 0, false, 0, 0, Theme.typeScale(composer).bodySmall, composer, 0, 0, 131070);
                        } else {
                            composer.startReplaceGroup(-110894349);
                        }
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-110894349);
                    }
                    composer.end(false);
                    // The count is shown only when it is positive, and zero opens the empty group.
                    if (((TrackingUiState) tracking.getValue()).count > 0) {
                        composer.startReplaceGroup(135186034);
                        TextKt.Text(StringResources.format(R.string.main_queue_count, new Object[]{((TrackingUiState) tracking.getValue()).count},
                                composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Theme.typeScale(composer).bodySmall,
                                composer, 0, 0, 131070);
                    } else {
                        composer.startReplaceGroup(-110894349);
                    }
                    composer.end(false);
                    // When hasWarning is set, the send-failing line is drawn in the error color.
                    if (((TrackingUiState) tracking.getValue()).hasWarning) {
                        composer.startReplaceGroup(135190541);
                        TextKt.Text(StringResources.get(R.string.main_send_failing, composer), null, Theme.palette(composer).error, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, Theme.typeScale(composer).bodySmall, composer, 0, 0, 131066);
                    } else {
                        composer.startReplaceGroup(-110894349);
                    }
                    composer.end(false);
                    // A granted permission adds nothing; without it the warning line is added.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        composer.startReplaceGroup(-110894349);
                    } else {
                        composer.startReplaceGroup(-103842655);
                        TextKt.Text(StringResources.get(R.string.main_location_permission_missing, composer), null, Theme.palette(composer).error, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, Theme.typeScale(composer).bodySmall, composer, 0, 0, 131066);
                    }
                    composer.end(false);
                    DpPaddingValues buttonDefaults = MaterialButtons.contentPadding;
                    // The stop button uses outlined colors built from the palette's error color.
                    ButtonColors buttonColors = MaterialButtons.outlinedButtonColors(Theme.palette(composer).error, composer);
                    // The stop action is rebuilt only when the slot is empty. The battery and
                    // start actions below are also rebuilt when their captured instance changes.
                    Object onStop = composer.rememberedValue();
                    if (onStop == empty) {
                        onStop = new ShowDialogAction(stopDialog, (byte) 11);
                        composer.updateRememberedValue(onStop);
                    }
                    MaterialButtons.OutlinedButton((Function0) onStop, Sizing.FILL_MAX_WIDTH, false, null, buttonColors, null, null,
                            LocationStatusSingletons.stopButtonContent, composer, 805306422, 492);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-103264040);
                    TextKt.Text(StringResources.get(R.string.main_tracking_off, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            Theme.typeScale(composer).bodySmall, composer, 0, 0, 131070);
                    if ((Boolean) batteryOptimized.getValue()) {
                        composer.startReplaceGroup(-103141714);
                        TextKt.Text(StringResources.get(R.string.main_battery_optimization, composer), null, Theme.palette(composer).error, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262138);
                        // A different context instance, or an empty slot, replaces the stored
                        // settings action, so the action never keeps a stale context.
                        boolean contextChanged = composer.changedInstance(context);
                        Object onWarningClick = composer.rememberedValue();
                        if (contextChanged || onWarningClick == empty) {
                            onWarningClick = new BatterySettingsAction(context, (byte) 5);
                            composer.updateRememberedValue(onWarningClick);
                        }
                        MaterialButtons.TextButton((Function0) onWarningClick, null, false, null, null, null,
                                LocationStatusSingletons.warningButtonContent, composer, 805306368, 510);
                    } else {
                        composer.startReplaceGroup(-110894349);
                    }
                    composer.end(false);
                    // The launcher is checked the same way as the context above, so the start
                    // action always holds the current launcher.
                    boolean launcherChanged = composer.changedInstance(launcher);
                    Object onStartClick = composer.rememberedValue();
                    if (launcherChanged || onStartClick == empty) {
                        onStartClick = new PermissionRequestAction(launcher, (byte) 29);
                        composer.updateRememberedValue(onStartClick);
                    }
                    // The start button fills the width and runs the remembered action built around
                    // the launcher.
                    MaterialButtons.Button((Function0) onStartClick, Sizing.FILL_MAX_WIDTH, false, null, null, null, null, null,
                            LocationStatusSingletons.startButtonContent, composer, 805306416, 508);
                    composer.end(false);
                }
            }
            // This closes the node started by startReusableNode. Every inner group has been closed
            // by this point.
            composer.end(true);
        } else {
            // When nothing changed, the whole card group is skipped and no node or text is
            // emitted.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
