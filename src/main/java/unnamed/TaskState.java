package unnamed;

/** The state StateRestoreAction receives (only null-checked). */
public interface TaskState {
}
