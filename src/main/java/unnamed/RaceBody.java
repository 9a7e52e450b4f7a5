/*
 * Lays out the race screen's scrolling body from the one RaceUiState snapshot that RaceContent
 * passes in. With no session it shows only a notice. Otherwise it shows the race details, then the
 * runner card with the give-up and route-change parts when there is a runner, then the contacts
 * and checkpoints. Every conditional opens a replace group with its own key in each branch, even
 * an empty one, and closes it after the branch, so the composer's slots stay matched when a branch
 * flips.
 */
package unnamed;

import cz.dalnotor.trasch.R;
import cz.dalnotor.trasch.RaceActivity;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * The race screen's body, given the scaffold's padding: the race (name, place, date, start, course),
 * the runner card, giving up (confirmed in a dialog), the route change (offered courses, or the
 * pending request with its cancel), the contacts with a call button and the checkpoints.
 */
public final class RaceBody implements Function3<Object, Object, Object, Object> {
    public final RaceActivity activity;
    public final RaceViewModel viewModel;
    public final RaceUiState state;
    public final MutableValue dnfDialog;

    public RaceBody(RaceActivity activity, RaceViewModel viewModel, RaceUiState state, MutableValue dnfDialog) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.state = state;
        this.dnfDialog = dnfDialog;
    }

    @Override
    public Object invoke(Object padding, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the caller left the padding's change bits unset, asks the composer and records 4 if
        // the padding changed or 2 if it did not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
        }
        // Skipping is possible only when the masked flags equal 18 and the composer agrees. For
        // example, flags of 2 alone mask to 2, not 18, so the body runs.
        if (!composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        // Everything below sits between this call and the closing end(true), the one end in this
        // method not paired with a start here.
        MainBody.column(composer, MainBridgesKt.scrollBody(padding, composer), 12.0F);
        Login query = state.query;
        // Without a stored session the notice is all there is: no race, contacts or checkpoints.
        if (query == null) {
            composer.startReplaceGroup(-418776001);
            MainBody.text(StringResources.get(R.string.race_no_session, composer), 0L, null, composer);
        } else {
            composer.startReplaceGroup(-418776002);
            SessionStatus session = query.session;
            Race race = session.race;
            RunnerComposablesKt.DateSubtitle(race, null, composer, 0, 2);
            // The start time is in epoch seconds, hence ofEpochSecond. It is shown in the device
            // zone with a medium date and short time, and the line is left out when there is no
            // start time.
            if (race.startTime != null) {
                composer.startReplaceGroup(-418776003);
                MainBody.text(StringResources.format(R.string.main_start_time, new Object[]{Instant.ofEpochSecond(race.startTime)
                        .atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT))},
                        composer), 0L, null, composer);
            } else {
                composer.startReplaceGroup(-418776004);
            }
            composer.end(false);
            MainBody.text(StringResources.format(R.string.race_course, new Object[]{race.course}, composer), 0L, null, composer);
            Runner runner = session.runner;
            if (runner != null) {
                composer.startReplaceGroup(-418776005);
                RunnerComposablesKt.RunnerContent(runner, ModifierCompanion.INSTANCE, null, composer, 0);
                giveUp(session, composer);
                // Once the runner has given up, null is passed, so routeChange shows nothing even
                // if the session still holds a route change.
                routeChange(session.dnf ? null : session.routeChange, composer);
            } else {
                composer.startReplaceGroup(-418776006);
            }
            composer.end(false);
            // The SOS contact, when the race has one, is listed first, then the race's other
            // contacts in their order.
            List<Contact> contacts = new ArrayList<>();
            if (race.sos != null) {
                contacts.add(race.sos);
            }
            contacts.addAll(race.contacts);
            MainBody.text(StringResources.get(R.string.race_contacts, composer), 0L, Theme.typeScale(composer).titleMedium, composer);
            for (Contact contact : contacts) {
                // An empty description shows just the name; otherwise the name and description are
                // joined by an en dash.
                MainBody.text(contact.description.isEmpty() ? contact.name : contact.name + " \u2013 " + contact.description, 0L,
                        null, composer);
                // The call button uses an ACTION_DIAL intent, which opens the dialler with the
                // number rather than placing the call.
                MainBody.button(new RaceAction(activity, contact.phone, (byte) 0), StringResources.format(R.string.race_call,
                        new Object[]{contact.phone}, composer), composer);
            }
            MainBody.text(StringResources.get(R.string.race_checkpoints, composer), 0L, Theme.typeScale(composer).titleMedium, composer);
            for (Checkpoint checkpoint : race.checkpoints) {
                String type = StringResources.get(typeLabel(checkpoint.type), composer);
                MainBody.text(checkpoint.description.isEmpty() ? checkpoint.name + " (" + type + ")"
                        : checkpoint.name + " (" + type + ") \u2013 " + checkpoint.description, 0L, null, composer);
            }
        }
        composer.end(false);
        composer.end(true);
        return kotlin.Unit.INSTANCE;
    }

    /** The DNF line, or the button that asks to give up; its error and progress. */
    private void giveUp(SessionStatus session, Composer composer) {
        // There are three cases: a runner who gave up sees the DNF line, one still racing sees the
        // give-up button, and a finished runner sees neither.
        if (session.dnf) {
            composer.startReplaceGroup(-418776007);
            MainBody.text(StringResources.get(R.string.main_tracking_dnf, composer), Theme.palette(composer).primary, null, composer);
        } else if (!session.finished) {
            composer.startReplaceGroup(-418776008);
            // The button is built over dnfDialog, the flag RaceContent reads to show the
            // confirmation, and it is disabled while state.loading is true.
            MaterialButtons.OutlinedButton(new ShowDialogAction(dnfDialog, (byte) 13), Sizing.FILL_MAX_WIDTH, !state.loading, null, MaterialButtons.outlinedButtonColors(Theme.palette(composer).error, composer),
                    null, null, ComposableLambdas.rememberComposableLambda(-418776009,
                            new ScopedResourceText(R.string.race_dnf_button), composer), composer, 805306422, 488);
        } else {
            composer.startReplaceGroup(-418776010);
        }
        composer.end(false);
        // The failure text shows whenever state.error is set, whichever of the three cases
        // applied.
        if (state.error) {
            composer.startReplaceGroup(-418776011);
            MainBody.text(StringResources.get(R.string.race_dnf_failed, composer), Theme.palette(composer).error, null, composer);
        } else {
            composer.startReplaceGroup(-418776012);
        }
        composer.end(false);
    }

    /** The route change (none once the runner gave up): the pending request and its cancel, or the offered courses. */
    private void routeChange(RouteChange change, Composer composer) {
        // Even with nothing to show, an empty group is opened and closed, so the slot layout
        // matches the other path.
        if (change == null) {
            composer.startReplaceGroup(-418776013);
            composer.end(false);
            return;
        }
        composer.startReplaceGroup(-418776014);
        MainBody.text(StringResources.get(R.string.race_route_change, composer), 0L, Theme.typeScale(composer).titleMedium, composer);
        // Buttons are disabled while a request or cancel is in flight; RaceViewModel.dispatch sets
        // changing when it starts and clears it on success or failure.
        boolean enabled = !state.changing;
        // A pending request hides the offered courses and shows only its target course and the
        // cancel button.
        if (change.request != null) {
            composer.startReplaceGroup(-418776015);
            MainBody.text(StringResources.format(R.string.race_route_change_pending, new Object[]{change.request.toCourse}, composer),
                    0L, null, composer);
            MaterialButtons.Button(MainContent.action(viewModel, "cancelRouteChange", 19), Sizing.FILL_MAX_WIDTH, enabled, null, null, null, null, null,
                    ComposableLambdas.rememberComposableLambda(-418776016, new ScopedResourceText(R.string.race_route_change_cancel), composer),
                    composer, 805306416, 504);
        } else {
            composer.startReplaceGroup(-418776017);
            // Each offered course gets one button, which asks the view model to move to that
            // course's id. An empty list leaves just the heading.
            for (CourseOption action : change.actions) {
                MaterialButtons.Button(new RaceAction(viewModel, action.id, (byte) 1), Sizing.FILL_MAX_WIDTH, enabled, null, null, null, null, null,
                        ComposableLambdas.rememberComposableLambda(-418776018, new TitleLambda(StringResources.format(
                                R.string.race_route_change_to, new Object[]{action.name}, composer), (byte) 1), composer),
                        composer, 805306416, 504);
            }
        }
        composer.end(false);
        // dispatch sets changeFailed after an HTTP or I/O failure and clears it when the next call
        // starts.
        if (state.changeFailed) {
            composer.startReplaceGroup(-418776019);
            MainBody.text(StringResources.get(R.string.race_route_change_failed, composer), Theme.palette(composer).error, null, composer);
        } else {
            composer.startReplaceGroup(-418776020);
        }
        composer.end(false);
        // This second end closes the outer group opened for a non-null change.
        composer.end(false);
    }

    /** The place type's label (the map's names for voda, check, kontrola, razitko). */
    private static int typeLabel(String type) {
        // Unknown types fall back to the other-place label; for example, kontrola maps to the
        // checkpoint label.
        switch (type) {
            case "voda":
                return R.string.map_place_water;
            case "check":
                return R.string.map_place_check;
            case "kontrola":
                return R.string.map_place_checkpoint;
            case "razitko":
                return R.string.map_place_stamp;
            default:
                return R.string.map_place_other;
        }
    }
}
