package unnamed;

/** The owner StateRestoreAction is created for (only passed in). */
public interface FlightVoiceRecorder {
}
