/*
 * The two states of route recording, stored by name in SharedPreferences.
 */
package unnamed;

public enum RecordingStatus {
    IDLE,
    RECORDING
}
