package unnamed;

import android.content.Context;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.content.ContextCompat;

/** Compose state factories and the permission check. */
public final class ValueFactory {
    /** The record screen's delete question (the dialog's text). */
    public static final ComposableLambda dialogTitle = new ComposableLambda(1575990001, false,
            new ResourceText(cz.dalnotor.trasch.R.string.record_delete_question));

    private ValueFactory() {
    }

    /** mutableStateOf(value). */
    public static MutableValue mutableOf(Object value) {
        return new MutableValue<>(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static MutableValue create(Object value) {
        return mutableOf(value);
    }

    /** rememberUpdatedState(value): a remembered state that always holds the latest value. */
    public static MutableValue rememberUpdatedState(Object value, Composer composer) {
        return new MutableValue<>(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    public static MutableValue rememberUpdated(Object value, Composer composer) {
        return rememberUpdatedState(value, composer);
    }

    public static MutableValue remember(Object value, Composer composer) {
        return rememberUpdatedState(value, composer);
    }

    /** 0 (PERMISSION_GRANTED) when the app holds permission. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
