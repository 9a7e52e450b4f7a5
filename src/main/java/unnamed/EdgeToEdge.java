package unnamed;

import androidx.activity.ComponentActivity;

/** androidx.activity's enableEdgeToEdge. */
public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    public static void enable(ComponentActivity activity) {
        androidx.activity.EdgeToEdge.enable(activity);
    }
}
