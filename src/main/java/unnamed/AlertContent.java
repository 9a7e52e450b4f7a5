/*
 * Draws the body of each alert card inside a card column that compose opens first and closes at
 * the end. Kinds 0 and 2 read alert. Kind 1 reads items as AlertItem values and uses the callbacks
 * set by withList. Kind 3 reads items as CourseOption values and the picker state set by
 * withPicker. The fields the with* methods set stay null until they are called, so kinds 1 and 3
 * need their builder called before composing.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import cz.dalnotor.trasch.R;

import kotlin.jvm.functions.Function0;

/**
 * Contents of the alert cards (ColumnScope lambdas of AlertUi): kind 0 the banner, 1 the list, 2 one
 * alert, 3 the picker's form.
 */
public final class AlertContent implements ScopedComposable {
    public final AlertItem alert;
    public final List items;
    public final Function0 onClose;
    public final byte kind;
    public Callback onSelect;
    public Function0 onAdd;
    public PointPair picked;
    public MutableValue text;
    public CountState course;
    public MutableValue failed;

    public AlertContent(AlertItem alert, List items, Function0 onClose, byte kind) {
        this.alert = alert;
        this.items = items;
        this.onClose = onClose;
        this.kind = kind;
    }

    /**
     * Returns this so it can be chained onto the constructor; kind 1 hands each row's item to
     * onSelect and shows the new-alert button only when onAdd is not null.
     */
    AlertContent withList(Callback onSelect, Function0 onAdd) {
        this.onSelect = onSelect;
        this.onAdd = onAdd;
        return this;
    }

    /**
     * Picker state for kind 3: picked may be null when there is no position, while text, course
     * and failed are read on every composition of the form.
     */
    AlertContent withPicker(PointPair picked, MutableValue text, CountState course, MutableValue failed) {
        this.picked = picked;
        this.text = text;
        this.course = course;
        this.failed = failed;
        return this;
    }

    @Override
    public Object compose(Object scope, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        TypeScale type = Theme.typeScale(composer);
        Layouts.cardColumn(composer);
        switch (kind) {
            case 0:
                Layouts.text(StringResources.get(R.string.alert_label, composer), type.labelMedium, composer);
                Layouts.text(alert.text, type.bodyMedium, composer);
                Controls.textButton(StringResources.get(R.string.map_close, composer), true, onClose, composer);
                break;
            case 1: {
                Layouts.text(StringResources.get(R.string.alert_label, composer), type.titleMedium, composer);
                composer.startReplaceGroup(-1203391110);
                // Walks from the last item to the first, so alerts appended at the end, as
                // AlertPickConfirm does, show at the top; with three items the order is indices 2,
                // 1, 0.
                for (int i = items.size() - 1; i >= 0; i--) {
                    AlertItem item = (AlertItem) items.get(i);
                    // Keying each row by item.id lets Compose keep a row's slots with its alert
                    // when alerts are added or reordered, instead of matching rows by position.
                    composer.startMovableGroup(-1203391111, item.id);
                    TextKt.Text(item.text + "\n" + time(item), Clicks.clickable(Sizing.FILL_MAX_WIDTH, false, null,
                                    new AlertAction(onSelect, item, (byte) 0), 15),
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, type.bodyMedium, composer, 0, 0, 131068);
                    composer.endMovableGroup();
                }
                composer.endReplaceGroup();
                Layouts.row(composer);
                // Each branch opens its own replace group with a distinct key, and the branch
                // without a button opens an empty one, so the group structure stays the same on
                // both paths.
                if (onAdd != null) {
                    composer.startReplaceGroup(-1203391112);
                    Controls.textButton(StringResources.get(R.string.map_alert_new, composer), true, onAdd, composer);
                } else {
                    composer.startReplaceGroup(-1203391113);
                }
                composer.endReplaceGroup();
                Controls.textButton(StringResources.get(R.string.map_close, composer), true, onClose, composer);
                // Closes the row opened just above by Layouts.row, as option does; the call at the
                // end of compose closes the card column.
                composer.end(true);
                break;
            }
            case 2:
                Layouts.text(StringResources.get(R.string.alert_label, composer), type.titleMedium, composer);
                Layouts.text(alert.text, type.bodyMedium, composer);
                Layouts.text(time(alert), type.smallText, composer);
                // The route line appears only for an alert tied to a course; a null course means
                // it applies to all of them.
                if (alert.course != null) {
                    composer.startReplaceGroup(-1203391114);
                    Layouts.text(StringResources.format(R.string.map_alert_route, new Object[]{alert.course}, composer),
                            type.smallText, composer);
                } else {
                    composer.startReplaceGroup(-1203391115);
                }
                composer.endReplaceGroup();
                break;
            default: {
                // With no picked point the form says there is no position; otherwise the point's
                // latitude and longitude are formatted into the position string.
                Layouts.text(picked != null
                        ? StringResources.format(R.string.map_alert_position, new Object[]{picked.latitude, picked.longitude}, composer)
                        : StringResources.get(R.string.map_alert_no_position, composer), type.smallText, composer);
                // StateSetter writes each edit back into text; AlertPicker reads the same state to
                // enable the send button only for text that is not blank.
                Controls.textField((String) text.getValue(), new StateSetter(text),
                        StringResources.get(R.string.map_alert_text, composer), composer);
                // Course id 0 stands for all routes and is listed before the courses, matching
                // CountState's starting value of 0 in AlertPicker, so "all routes" starts
                // selected.
                option(0, StringResources.get(R.string.map_alert_all_routes, composer), type, composer);
                composer.startReplaceGroup(-1203391116);
                for (Object option : items) {
                    CourseOption action = (CourseOption) option;
                    composer.startMovableGroup(-1203391117, action.id);
                    option(action.id, action.name, type, composer);
                    composer.endMovableGroup();
                }
                composer.endReplaceGroup();
                // failed is the picker's shared flag; while it is true the failure line stays
                // shown in the palette's error colour.
                if ((Boolean) failed.getValue()) {
                    composer.startReplaceGroup(-1203391118);
                    TextKt.Text(StringResources.get(R.string.map_alert_failed, composer), null, Theme.palette(composer).error, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, type.smallText, composer, 0, 0, 131066);
                } else {
                    composer.startReplaceGroup(-1203391119);
                }
                composer.endReplaceGroup();
                break;
            }
        }
        composer.end(true);
        return kotlin.Unit.INSTANCE;
    }

    /** A course the alert may be for, as a radio button with its name. */
    private void option(int id, String name, TypeScale type, Composer composer) {
        Layouts.row(composer);
        // One action serves both the radio and the tappable name, setting course's count to this
        // id; the radio shows selected when the count equals id, for example count 0 for all
        // routes.
        AlertAction pick = new AlertAction(course, id, (byte) 1);
        Controls.radio(course.getCount() == id, pick, composer);
        TextKt.Text(name, Clicks.clickable(ModifierCompanion.INSTANCE, false, null, pick, 15), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                0, type.bodyMedium, composer, 0, 0, 131068);
        composer.end(true);
    }

    private static String time(AlertItem alert) {
        // alert.time is read as milliseconds since the epoch and shown in the default locale's
        // short date and time style.
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(alert.time));
    }
}
