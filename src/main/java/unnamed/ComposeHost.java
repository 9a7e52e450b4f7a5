/*
 * Hands a ComposableLambda to activity-compose's setContent as the activity's root content,
 * passing null for the parent composition context.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

/** activity-compose's setContent: composes the content into the activity. */
public final class ComposeHost {
    private ComposeHost() {
    }

    @SuppressWarnings("unchecked")
    public static void setContent(ComponentActivity activity, ComposableLambda content) {
        ComponentActivityKt.setContent(activity, null, (kotlin.jvm.functions.Function2) content);
    }
}
