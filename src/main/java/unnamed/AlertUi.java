package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.EffectsKt;

import java.util.List;

import cz.dalnotor.trasch.R;

import kotlin.jvm.functions.Function0;

/**
 * The map's alerts (upozornění): the banner of the newest one, the list, the card of one alert and
 * the picker that posts a new one (POST upozorneni), and the alert's map icon.
 */
public final class AlertUi {
    private AlertUi() {
    }

    /** The alert icon (drawable ic_alert) at the size of the other map markers. */
    public static BitmapDrawable alertIcon(Context context) {
        float scale = MapOverlays.getFontScale(context) * context.getResources().getDisplayMetrics().density;
        int size = (int) (28.0f * scale);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Drawable icon = context.getDrawable(R.drawable.ic_alert);
        icon.setBounds(0, 0, size, size);
        icon.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** The newest alert: tapping the banner opens the list, its close button dismisses it. */
    public static void AlertBanner(AlertItem alert, Function0 onOpenList, Function0 onDismiss, Modifier modifier, Composer composer,
            int changed) {
        composer.startReplaceGroup(-1203391101);
        Widgets.SurfaceCard(Clicks.clickable(modifier.then(Sizing.FILL_MAX_WIDTH), false, null, onOpenList, 15), null, null, null, null,
                ComposableLambdas.rememberComposableLambda(-1203391102, new AlertContent(alert, null, onDismiss, (byte) 0), composer),
                composer, 196608, 30);
        composer.endReplaceGroup();
    }

    /** All alerts; picking one hands it to onSelect, onAdd (organisers) opens the picker. */
    public static void AlertListCard(List alerts, Callback onSelect, Function0 onAdd, Function0 onClose, Modifier modifier,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1203391103);
        Widgets.SurfaceCard(modifier.then(Sizing.FILL_MAX_WIDTH), null, null, null, null,
                ComposableLambdas.rememberComposableLambda(-1203391104,
                        new AlertContent(null, alerts, onClose, (byte) 1).withList(onSelect, onAdd), composer),
                composer, 196608, 30);
        composer.endReplaceGroup();
    }

    /** One alert in full; tapping the card closes it. */
    public static void AlertCard(AlertItem alert, Function0 onClose, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-1203391105);
        Widgets.SurfaceCard(Clicks.clickable(modifier.then(Sizing.FILL_MAX_WIDTH), false, null, onClose, 15), null, null, null, null,
                ComposableLambdas.rememberComposableLambda(-1203391106, new AlertContent(alert, null, onClose, (byte) 2), composer),
                composer, 196608, 30);
        composer.endReplaceGroup();
    }

    /**
     * A new alert at picked (or without a position): its text and the course it is for (options,
     * 0 = all); sending posts it and hands the server's alert to onConfirm, a failure stays shown.
     */
    public static void AlertPicker(Login service, List options, PointPair picked, Callback onConfirm, Function0 onClose,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1203391107);
        Object text = composer.rememberedValue();
        if (text == Markers.EMPTY) {
            text = ValueFactory.mutableOf("");
            composer.updateRememberedValue(text);
        }
        Object course = composer.rememberedValue();
        if (course == Markers.EMPTY) {
            course = new CountState(0);
            composer.updateRememberedValue(course);
        }
        Object failed = composer.rememberedValue();
        if (failed == Markers.EMPTY) {
            failed = ValueFactory.mutableOf(Boolean.FALSE);
            composer.updateRememberedValue(failed);
        }
        Object sending = composer.rememberedValue();
        if (sending == Markers.EMPTY) {
            sending = ValueFactory.mutableOf(Boolean.FALSE);
            composer.updateRememberedValue(sending);
        }
        AlertAction send = new AlertAction(new AlertSend(onConfirm, service, picked, (MutableValue) text, (CountState) course,
                (MutableValue) failed, (MutableValue) sending), EffectsKt.rememberCoroutineScope(null, composer, 0, 1), (byte) 3);
        String value = (String) ((MutableValue) text).getValue();
        Controls.dialog(StringResources.get(R.string.map_alert_new, composer),
                ComposableLambdas.rememberComposableLambda(-1203391108,
                        new AlertContent(null, options, null, (byte) 3).withPicker(picked, (MutableValue) text, (CountState) course,
                                (MutableValue) failed), composer),
                StringResources.get(R.string.map_alert_send, composer),
                !(Boolean) ((MutableValue) sending).getValue() && !value.trim().isEmpty(), send,
                StringResources.get(R.string.map_alert_cancel, composer), onClose, composer);
        composer.endReplaceGroup();
    }
}
