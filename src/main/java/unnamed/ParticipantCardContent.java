/*
 * Emits one participant's card body into a column scope, built from the participant snapshot and
 * the clock value passed in. compose opens a row node holding the bold number and a weighted
 * column. The column gets the name, an optional DNF progress line, a course/status summary, an
 * optional route-change line and an optional battery/SOS/app-version line. The track, map and call
 * buttons then follow in the row. Every optional piece sits in a replace group that each branch
 * opens and closes, so the composer sees matching groups whatever data arrives. Click actions are
 * cached in remembered slots and rebuilt only when their inputs change.
 */
package unnamed;

import cz.dalnotor.trasch.R;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.List;

/**
 * Composes one participant row: a number, then a column of name, progress, status, extra, detail
 * and action buttons.
 */
public final class ParticipantCardContent implements ScopedComposable {

    /**
     * The participant whose data fills the card; compose reads it into a local once and never
     * changes it.
     */
    public final ParticipantInfo item;

    /**
     * Given the participant when the track button is clicked, through a ParticipantCallbackAction
     * of kind 0.
     */
    public final Callback onShowTrack;

    /**
     * Given the participant when the map button is clicked, through a ParticipantCallbackAction of
     * kind 1.
     */
    public final Callback onShowOnMap;

    /**
     * When true the column gets a progress line under the name; when false an empty group takes
     * its place.
     */
    public final boolean dnf;

    /**
     * The reference time for every age: elapsed is now minus participant.time, divided by 60000
     * into minutes, so both are treated as milliseconds.
     */
    public final long now;

    /**
     * Wrapped with the participant's phone in a TextCallbackAction for the call button, which
     * appears only when a phone is present.
     */
    public final Callback onCall;

    /**
     * All six values are stored as given; nothing is checked for null here.
     */
    public ParticipantCardContent(ParticipantInfo item, Callback onShowTrack, Callback onShowOnMap, boolean dnf, long now, Callback onCall) {
        this.item = item;
        this.onShowTrack = onShowTrack;
        this.onShowOnMap = onShowOnMap;
        this.dnf = dnf;
        this.now = now;
        this.onCall = onCall;
    }


    /**
     * Reads scope as a ColumnScope, composerArg as the project's Composer and changed as the dirty
     * bits; other types make the casts throw ClassCastException. Executed and skipped passes alike
     * return UnitValue.INSTANCE.
     */
    @Override
    public final Object compose(Object scope, Object composerArg, Object changed) {
        ParticipantInfo participant = this.item;

        // The last update time. Null drops the age text and sends the default status to its
        // no-signal branch.
        Number lastUpdate = participant.time;

        ColumnScope columnScope = (ColumnScope) scope;

        Composer composer = (Composer) composerArg;

        // Unboxing throws NullPointerException when changed is null.
        int dirty = (Integer) changed;

        // Throws NullPointerException when scope is null, before anything is emitted.
        columnScope.getClass();

        // The row may be skipped only when (dirty & 17) equals 16 and the composer allows it; a
        // skipped row calls composer.skipToGroupEnd().
        if (composer.shouldExecute(dirty & 1, (dirty & 17) != 16)) {
            // The empty modifier is the base of every modifier built below.
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;

            Modifier paddedModifier = Paddings.padding(modifier, 12f);

            // The row lays its children out from the start and aligns them to the top. The policy
            // is built before the node so it can be set on it.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.START, Alignments.TOP, composer, 48);

            // Long.hashCode folds the 64-bit key into an int as (int)(v ^ v >>> 32): 0x100000002
            // gives 0x100000003, truncated to 3.
            int rowKey = Long.hashCode(composer.compoundKeyHash);

            // The locals and the materialized modifier are read before startReusableNode opens the
            // row, then applied to it below.
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();

            // Resolves the composed elements of the padded modifier against this composer before
            // it is set on the node.
            Modifier rowModifier = ModifierMaterializer.materialize(composer, paddedModifier);


            ComposeUiNode.Companion.getClass();


            // One factory serves both nodes; it is used only when the composer is inserting.
            NodeFactory nodeFactory = NodeSetters.CONSTRUCTOR;

            // Opens the row node; it stays open until the final composer.end(true), so the column
            // and the buttons become its children.
            composer.startReusableNode();

            // When composer.inserting is set, a new node is created from the factory; otherwise the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }


            // Policy, locals, key, update and modifier are applied in the same order here and for
            // the column below.
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;

            Updater.set(composer, setPolicy, rowPolicy);


            NodeSetter setLocals = NodeSetters.SET_LOCALS;

            Updater.set(composer, setLocals, rowLocals);


            NodeSetter setKey = NodeSetters.SET_KEY;

            Updater.setKey(composer, rowKey, setKey);


            UnitLambda nodeUpdate = NodeSetters.ON_ATTACH;


            // NodeSetters.ON_ATTACH is applied between the key and the modifier on both nodes.
            Updater.apply(composer, nodeUpdate);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;

            Updater.set(composer, setModifier, rowModifier);


            // Fields needed after the column opens are read into locals once, up front.
            int number = participant.number;


            Boolean charging = participant.charging;

            Integer battery = participant.battery;

            String routeChangeTo = participant.routeChangeTo;

            String numberText = String.valueOf(number);


            ValueHolder typography = Theme.LOCAL_TYPOGRAPHY;
            // The number uses headlineSmall from the typography consumed through the composer.
            TextStyleSpec numberStyle = ((TypeScale) composer.consume(typography)).headlineSmall;


            FontWeightSpec fontWeight = FontWeightSpec.BOLD;

            ValueHolder colors = Theme.LOCAL_COLORS;
            // The number is drawn in the theme's primary colour.
            long numberColor = ((AppColors) (composer.consume(colors))).primary;


            // The number gets 12 of end padding, separating it from the column.
            TextKt.Text(numberText, Paddings.padding(modifier, 0f, 0f, 12.0F, 0f, 11), numberColor, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, numberStyle, composer, 1572912, 0, 131000);
            // Weight 1.0 with fill lets the column take the remaining row width.
            WeightSpec weight = new WeightSpec(1.0f, true);
            // A top arrangement with start alignment stacks the texts from the top, aligned to the
            // start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int columnKey = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            // The weight element is materialized the same way as the row's padding.
            Modifier columnModifier = ModifierMaterializer.materialize(composer, weight);

            // Opens the column as a child of the row; it closes at the composer.end(true) after
            // the detail line.
            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            Updater.set(composer, setPolicy, columnPolicy);
            Updater.set(composer, setLocals, columnLocals);
            Updater.setKey(composer, Integer.valueOf(columnKey), setKey);

            Updater.apply(composer, nodeUpdate);
            Updater.set(composer, setModifier, columnModifier);
            // The name line always appears, in titleMedium with the default colour.
            TextKt.Text(participant.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typography)).titleMedium, composer, 0, 0, 131070);


            if (this.dnf) {
                // Each startReplaceGroup() is closed by the end(false) after the if/else. Both branches must
                // open a group so the counts match.
                composer.startReplaceGroup(-1332571013);
                // StandingsUtils.isWithdrawn decides which of the two progress strings is shown.
                int progressRes = StandingsUtils.isWithdrawn(participant) ? R.string.admin_dnf_settled : R.string.admin_dnf_open;
                // The chosen progress text is drawn bold in the error colour with labelMedium.
                String progressText = StringResources.get(progressRes, composer);
                TextStyleSpec progressStyle = ((TypeScale) composer.consume(typography)).labelMedium;
                TextKt.Text(progressText, null, ((AppColors) (composer.consume(colors))).error, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, progressStyle, composer, 1572864, 0, 131002);
            } else {
                composer.startReplaceGroup(-1353670512);
            }

            // Closes whichever replace group the dnf branch opened.
            composer.end(false);
            // Read now for the summary line and for the disqualified and recorded texts below.
            String subtitle = participant.course;
            String discNote = participant.disc;

            String timeText;

            // With no update time an empty group keeps the group count even, and timeText stays
            // null for the status texts.
            if (lastUpdate == null) {
                composer.startReplaceGroup(-2020655442);
                composer.end(false);
                timeText = null;
            } else {
                composer.startReplaceGroup(-2020655441);
                // An update time later than now is clamped to 0 elapsed.
                long elapsed = now - lastUpdate.longValue();

                if (elapsed < 0) {
                    elapsed = 0;
                }

                // Under 1 minute gives the short text and under 60 gives minutes. For example,
                // 5,400,000 ms is 90 minutes, shown as 1 hour 30 minutes.
                long minutes = elapsed / 60000;
                if (minutes < 1) {
                    timeText = GroupedStrings.get(composer, 132562007, R.string.admin_age_now, composer, false);
                } else if (minutes < 60) {
                    composer.startReplaceGroup(132563716);
                    // For 45 minutes this passes 45; minutes is under 60 here, so the int cast
                    // cannot overflow.
                    timeText = StringResources.format(R.string.admin_age_minutes, new Object[]{Integer.valueOf((int) minutes)}, composer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(132565725);
                    // Passes whole hours and leftover minutes: 125 minutes gives 2 and 5.
                    timeText = StringResources.format(R.string.admin_age_hours, new Object[]{Integer.valueOf((int) (minutes / 60)), Integer.valueOf((int) (minutes % 60))}, composer);
                    composer.end(false);
                }
                // Closes the group opened for a known update time, after whichever inner branch
                // ran.
                composer.end(false);
            }

            String status = participant.status;
            String statusText;

            // A null status throws NullPointerException, because switching on a null String does.
            switch (status) {
                // Apart from none, which goes through GroupedStrings.get, each case opens its own
                // keyed group and closes it before break.
                case "none":
                    statusText = GroupedStrings.get(composer, 627556388, R.string.admin_status_none, composer, false);
                    break;
                case "waiting":
                    composer.startReplaceGroup(-2020525768);
                    // The planned start, taken as epoch milliseconds.
                    Number plannedTime = participant.startTime;

                    // Without a planned time the status falls back to the same string filled with
                    // a dash.
                    if (plannedTime == null) {
                        composer.startReplaceGroup(-2020514237);
                        composer.end(false);
                        statusText = null;
                    } else {
                        composer.startReplaceGroup(-2020514236);

                        Object[] formatArgs = new Object[1];

                        // The planned time is formatted in the device's default zone as a short
                        // localized date-time.
                        Instant instant = Instant.ofEpochMilli(plannedTime.longValue());

                        ZoneId zoneId = ZoneId.systemDefault();

                        ZonedDateTime zonedDateTime = instant.atZone(zoneId);

                        DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT);

                        String formatted = zonedDateTime.format(formatter);

                        formatted.getClass();

                        formatArgs[0] = formatted;

                        statusText = StringResources.format(R.string.admin_status_waiting, formatArgs, composer);
                        composer.end(false);
                    }


                    // A formatted time keeps statusText and opens an empty group instead, so both
                    // paths open and close one group here.
                    if (statusText == null) {

                        composer.startReplaceGroup(627561324);
                        statusText = StringResources.format(R.string.admin_status_waiting, new Object[]{"\u2013"}, composer);
                        composer.end(false);
                    } else {

                        composer.startReplaceGroup(627558410);
                        composer.end(false);
                    }

                    // Closes the outer waiting group after both inner pairs.
                    composer.end(false);
                    break;
                case "stopped":
                    composer.startReplaceGroup(627590102);
                    // Stopped shows the elapsed time text, or an empty argument when there is no
                    // update time.
                    statusText = StringResources.format(R.string.admin_status_stopped, new Object[]{timeText != null ? timeText : ""}, composer);
                    composer.end(false);
                    break;
                case "vyrazen":
                    composer.startReplaceGroup(627578553);
                    // The disqualified text takes the disc note, or an empty argument when there
                    // is none.
                    statusText = StringResources.format(R.string.admin_status_disqualified, new Object[]{discNote != null ? discNote : ""}, composer);
                    composer.end(false);
                    break;
                case "finished":
                    composer.startReplaceGroup(-2019817201);
                    String finishTime = participant.finishTime;
                    // With a finish time the escaped, formatted text wins; without one the plain
                    // finished string is used.
                    if (finishTime == null) {
                        composer.startReplaceGroup(-2019805546);
                        composer.end(false);
                        statusText = null;
                    } else {
                        composer.startReplaceGroup(-2019805545);
                        statusText = StringResources.format(R.string.admin_status_finished_time, new Object[]{TextEscaper.escape(finishTime)}, composer);
                        composer.end(false);
                    }
                    // Both outcomes open one group, through GroupedStrings.get or the empty pair
                    // below.
                    if (statusText == null) {
                        statusText = GroupedStrings.get(composer, 627584584, R.string.admin_status_finished, composer, false);
                    } else {
                        composer.startReplaceGroup(627581267);
                        composer.end(false);
                    }
                    composer.end(false);
                    break;
                case "dnf": {
                    composer.startReplaceGroup(627577201);
                    // The label is always present; the time suffix and the reason are optional.
                    String dnfLabel = StringResources.get(R.string.admin_status_dnf, composer);
                    Number dnfTime = participant.dnfTime;
                    String timeSuffix = "";
                    // With a dnf time the text becomes the label, a space and the local time in
                    // the short style; without one it is the label alone.
                    if (dnfTime != null) {
                        // The dnf time is time-only, in the default zone, and is appended after a
                        // space.
                        String dnfClock = Instant.ofEpochMilli(dnfTime.longValue()).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
                        dnfClock.getClass();
                        timeSuffix = " ".concat(dnfClock);
                    }
                    String dnfText = dnfLabel + timeSuffix;
                    String reason = participant.dnfResults;
                    String reasonText = null;
                    if (reason != null) {
                        // The switch on hashCode is confirmed with equals(). A null or unmatched
                        // reason leaves reasonText null, with the same empty group.
                        switch (reason.hashCode()) {
                            // Only v_cili, zapsano and chybi produce text, and zapsano also takes
                            // the disc note.
                            case -825939316:
                                if (reason.equals("v_cili")) {
                                    reasonText = GroupedStrings.get(composer, 627574182, R.string.admin_dnf_at_finish, composer, false);
                                    break;
                                }
                                // A string that shares the hash but is not equal falls into the
                                // same empty group as an unknown reason.
                                composer.startReplaceGroup(-2019973473);
                                composer.end(false);
                                break;
                            case -509715912:
                                if (reason.equals("zapsano")) {
                                    composer.startReplaceGroup(627569052);
                                    reasonText = StringResources.format(R.string.admin_dnf_recorded, new Object[]{discNote != null ? discNote : ""}, composer);
                                    composer.end(false);
                                    break;
                                }
                                composer.startReplaceGroup(-2019973473);
                                composer.end(false);
                                break;
                            case 94646267:
                                if (reason.equals("chybi")) {
                                    reasonText = GroupedStrings.get(composer, 627571912, R.string.admin_dnf_missing, composer, false);
                                    break;
                                }
                                composer.startReplaceGroup(-2019973473);
                                composer.end(false);
                                break;
                            default:
                                composer.startReplaceGroup(-2019973473);
                                composer.end(false);
                                break;
                        }
                    } else {
                        composer.startReplaceGroup(-2019973473);
                        composer.end(false);
                    }
                    // The label and reason are joined with " · ".
                    statusText = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{dnfText, reasonText}), " · ", "", "", -1, "...", null);
                    // The join above drops a null reason, so a lone label gets no separator; limit
                    // -1 means nothing is truncated.
                    composer.end(false);
                    break;
                }
                case "spor": {
                    composer.startReplaceGroup(627586583);
                    String disputeTime = participant.disputeTime;
                    // The dispute time is escaped only when present; otherwise the argument is
                    // empty.
                    String disputeText = disputeTime != null ? TextEscaper.escape(disputeTime) : null;
                    statusText = StringResources.format(R.string.admin_status_dispute, new Object[]{disputeText != null ? disputeText : ""}, composer);
                    composer.end(false);
                    break;
                }
                default:
                    composer.startReplaceGroup(627592543);
                    // A missing update time counts as Long.MAX_VALUE minutes and takes the
                    // 10-minute-or-more branch. Unlike timeText, this value is not clamped.
                    long elapsedMinutes = lastUpdate != null ? (now - lastUpdate.longValue()) / 60000 : Long.MAX_VALUE;
                    // The threshold is inclusive: 600000 ms is 10 minutes and shows no signal,
                    // while 599999 ms is 9 and shows on route. An update ahead of now gives a
                    // negative count and also shows on route.
                    if (elapsedMinutes >= 10) {
                        composer.startReplaceGroup(627593621);
                        statusText = StringResources.format(R.string.admin_status_no_signal, new Object[]{timeText != null ? timeText : ""}, composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(627595829);
                        statusText = StringResources.format(R.string.admin_status_on_route, new Object[]{timeText != null ? timeText : ""}, composer);
                        composer.end(false);
                    }
                    composer.end(false);
                    break;
            }

            // The subtitle and status are joined with " · ", dropping blank parts.
            Iterable parts = CollectionsKt.listOf(new String[]{subtitle, statusText});

            // Collects only the non-blank parts, keeping their order.
            ArrayList shownParts = new ArrayList();

            for (Object part : parts) {

                boolean blank = StringsKt.isBlank((String) part);

                if (!blank) {

                    shownParts.add(part);

                }

            }

            // Course "A" and status "B" give "A · B"; a blank course gives just "B".
            String summary = CollectionsKt.joinToString(shownParts, " · ", "", "", -1, "...", null);

            // The summary always appears, even when empty, in bodySmall.
            TextKt.Text(summary, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typography)).bodySmall, composer, 0, 0, 131070);

            String batteryText;

            // The route line appears only when routeChangeTo is set; a missing origin becomes "".
            if (routeChangeTo != null) {

                composer.startReplaceGroup(-1331946053);
                String routeChangeFrom = participant.routeChangeFrom;

                String fromName = routeChangeFrom != null ? routeChangeFrom : "";


                // The origin and the destination fill the route-change string in that order.
                String routeChangeText = StringResources.format(R.string.admin_route_change, new Object[]{fromName, routeChangeTo}, composer);


                TextStyleSpec routeStyle = ((TypeScale) composer.consume(typography)).bodySmall;

                long routeColor = ((AppColors) (composer.consume(colors))).error;


                // Drawn bold in the error colour.
                TextKt.Text(routeChangeText, null, routeColor, 0L, FontWeightSpec.BOLD, null, 0L, null, 0L, 0, false, 0, 0, routeStyle, composer, 1572864, 0, 131002);
            } else {
                composer.startReplaceGroup(-1353670512);
            }


            // Closes the route group or the empty one.
            composer.end(false);

            // The battery, SOS and app-version texts are built first; each missing one stays null
            // and is dropped from the detail line.
            if (battery == null) {
                composer.startReplaceGroup(-1331541938);
                composer.end(false);
                batteryText = null;
            } else {
                composer.startReplaceGroup(-1331541937);

                // Unboxes the non-null battery level; the colour check below reads the boxed value
                // again.
                int charge = battery;
                // The bolt suffix appears only when charging is TRUE; null counts as not charging.
                String chargeText = StringResources.format(R.string.admin_battery, new Object[]{charge}, composer) + (UiHelpersKt.areEqual(charging, Boolean.TRUE) ? " \u26a1" : "");

                composer.end(false);

                batteryText = chargeText;

            }


            String sos = participant.sos;

            String sosText;

            if (sos == null) {
                composer.startReplaceGroup(-1331315359);
                composer.end(false);
                sosText = null;
            } else {
                composer.startReplaceGroup(-1331315358);
                String sosLine = StringResources.format(R.string.admin_sos, new Object[]{sos}, composer);
                composer.end(false);
                sosText = sosLine;
            }

            String appVersion = participant.appVersion;

            String appVersionText;

            // Unlike the battery and SOS branches, neither app-version branch closes its own
            // group; the single end after them does.
            if (appVersion == null) {
                composer.startReplaceGroup(-1331233767);
                appVersionText = null;
            } else {
                composer.startReplaceGroup(-1331233766);
                appVersionText = StringResources.format(R.string.admin_app_version, new Object[]{appVersion}, composer);
            }

            composer.end(false);

            // Keeps only the present texts, in battery, SOS, app-version order.
            List details = CollectionsKt.listOfNotNull(new String[]{batteryText, sosText, appVersionText});


            // The detail line appears only when at least one of battery, sos or app-version text
            // exists.
            if (!details.isEmpty()) {

                composer.startReplaceGroup(-1331109952);
                String detail = CollectionsKt.joinToString(details, " · ", "", "", -1, "...", null);

                TextStyleSpec detailStyle = ((TypeScale) composer.consume(typography)).bodySmall;

                long color;
                // A missing battery counts as 100. For example, 15 with charging null gets the
                // warning color, while 15 with charging TRUE gets PackedColor.UNSPECIFIED.
                if ((battery != null ? battery.intValue() : 100) < 20 && !UiHelpersKt.areEqual(charging, Boolean.TRUE)) {
                    composer.startReplaceGroup(788353175);
                    color = ((AppColors) (composer.consume(colors))).error;
                    composer.end(false);
                } else {
                    // Exactly 20 is not below the threshold, so it keeps the unspecified colour.
                    composer.startReplaceGroup(788353725);
                    composer.end(false);
                    color = PackedColor.UNSPECIFIED;
                }
                // Drawn in bodySmall with the colour chosen above.
                TextKt.Text(detail, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer, 0, 0, 131066);
            } else {
                composer.startReplaceGroup(-1353670512);
            }

            composer.end(false);
            // Ends the column started with startReusableNode() above; the row ends at the bottom.
            composer.end(true);
            // The coordinates are read after the column has closed, so the buttons are emitted
            // into the row after it.
            Double lat = participant.latitude;
            Double lon = participant.longitude;
            // The value rememberedValue returns for an empty slot; the checks below compare
            // against it by identity.
            Object empty = Markers.EMPTY;

            // The track and map buttons need both coordinates.
            if (lat == null || lon == null) {

                composer.startReplaceGroup(-1420342874);

            } else {

                composer.startReplaceGroup(-1397372215);

                // The cached click action is rebuilt when the callback or participant changes, or
                // on first composition, when the slot holds the empty marker.
                boolean trackChanged = composer.changed(onShowTrack) | composer.changedInstance(participant);

                // The | above evaluates both changed checks even when the first is true.
                Object trackClick = composer.rememberedValue();

                if (trackChanged || trackClick == empty) {
                    // Byte 0 selects the track action and byte 1 selects map.
                    trackClick = new ParticipantCallbackAction(onShowTrack, participant, (byte) 0);
                    // Stores the new action in the same slot so the next pass can reuse it.
                    composer.updateRememberedValue(trackClick);
                }

                Function0 onTrackClick = (Function0) trackClick;

                // An enabled icon button whose content is a remembered CardButtonLabel of kind 0.
                IconButtons.iconButton(onTrackClick, null, true, null, null, null, ComposableLambdas.rememberComposableLambda(940254101, new CardButtonLabel(participant, (byte) 0), composer), composer, 1572864, 22);



                // The same pattern with its own slot, read after the track slot on every pass.
                boolean mapChanged = composer.changed(onShowOnMap) | composer.changedInstance(participant);

                Object mapClick = composer.rememberedValue();


                if (mapChanged || mapClick == empty) {
                    mapClick = new ParticipantCallbackAction(onShowOnMap, participant, (byte) 1);
                    composer.updateRememberedValue(mapClick);
                }

                Function0 onMapClick = (Function0) mapClick;

                IconButtons.iconButton(onMapClick, null, true, null, null, null, ComposableLambdas.rememberComposableLambda(454194444, new CardButtonLabel(participant, (byte) 1), composer), composer, 1572864, 22);
            }

            // Closes either coordinate group.
            composer.end(false);

            String phone = participant.phone;

            // The call button appears only when phone is present.
            if (phone == null) {
                composer.startReplaceGroup(-1396914098);
            } else {
                composer.startReplaceGroup(-1396914097);

                // The call action also depends on phone, so a changed phone rebuilds it.
                boolean callChanged = composer.changed(onCall) | composer.changed(phone);

                // The | above evaluates both checks, so a changed phone is seen even when onCall
                // is unchanged.
                Object callClick = composer.rememberedValue();

                if (callChanged || callClick == empty) {
                    // Kind 0 wraps onCall with the phone string.
                    callClick = new TextCallbackAction(onCall, phone, (byte) 0);
                    composer.updateRememberedValue(callClick);
                }

                Function0 onCallClick = (Function0) callClick;

                // Label kind 2 follows the track (0) and map (1) labels.
                IconButtons.iconButton(onCallClick, null, true, null, null, null, ComposableLambdas.rememberComposableLambda(1099371712, new CardButtonLabel(participant, (byte) 2), composer), composer, 1572864, 22);

            }

            // Closes the phone group.
            composer.end(false);
            // Ends the row node opened at the top; the column was ended before the buttons.
            composer.end(true);
        } else {
            // Skipped recomposition: nothing is emitted.
            composer.skipToGroupEnd();

        }
        // Executed and skipped passes return the same Unit value.
        return UnitValue.INSTANCE;
    }
}
