package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Play services' task completion source under the project's name. */
public class ResultSink extends TaskCompletionSource<Object> {
}
