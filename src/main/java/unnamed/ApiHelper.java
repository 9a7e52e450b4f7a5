/*
 * Static pass-through helpers that call Android platform APIs for their callers, so each platform
 * call sits in one small method. They cover creating handlers and posting delayed work, reading an
 * Icon's source fields, the main-thread executor, notification action setup, locale digit strings,
 * text classifier sessions, display cutout insets and rectangles, and TextView text metrics and
 * baseline settings. No state is kept: every method only forwards its arguments and returns the
 * platform result.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class ApiHelper {


    /**
     * Handler.createAsync gives a handler whose messages are asynchronous, so the looper's
     * synchronization barriers do not hold them back.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * This makes the same call as createAsyncHandler, so this handler's messages are asynchronous
     * too.
     */
    public static Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }


    /**
     * Each icon getter casts its Object argument to Icon, and passing anything else throws
     * ClassCastException.
     */
    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    /**
     * The type is one of the Icon.TYPE_ constants and tells which of the other icon getters
     * applies to this icon.
     */
    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static void clearSemanticAction(Notification.Action.Builder actionBuilder) {
        actionBuilder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
    }


    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    /**
     * Asks TextClassificationManager for a session whose context holds this app's package name and
     * a widget-type string picked from the enum ordinal.
     */
    public static TextClassifier createTextClassifier(Context context, TextClassifierWidget level) {
        TextClassificationManager systemService = context.getSystemService(TextClassificationManager.class);
        String name;
        // Ordinal 0 maps to "edittext" and ordinal 1 to "textview". Any other value calls
        // CoroutineErrors.unreachable() and returns null.
        if (level.ordinal() != 0) {
            if (level.ordinal() != 1) {
                CoroutineErrors.unreachable();
                return null;
            }
            name = "textview";
        } else {
            name = "edittext";
        }
        return systemService.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), name).build());
    }

    /**
     * Safe insets are pixel distances from a screen edge that keep content clear of the cutout,
     * and this getter and the next three each read one edge.
     */
    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    /**
     * Returns a raw List whose elements are Rect objects, one for each cutout area.
     */
    public static List getBoundingRects(DisplayCutout displayCutout) {
        return displayCutout.getBoundingRects();
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView text) {
        return text.getTextMetricsParams();
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static void setBaselineTopHeight(TextView textView, int height) {
        textView.setFirstBaselineToTopHeight(height);
    }

    /**
     * Every call passes the same interned string literal as the token, so
     * removeCallbacksAndMessages with that token removes all retries still pending. A false result
     * means the post was not queued.
     */
    public static boolean postRetryDelayed(Handler handler, Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, "retry_token", delayMillis);
    }
}
