package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

/** Plays an alert as a tone (a ToneGenerator tone for a duration) with a vibration pattern. */
public final class AlertPlayer {
    public final Context context;

    public AlertPlayer(Context context) {
        this.context = context;
    }

    /** Tone toneId (ToneGenerator.TONE_*) for durationMs, and the vibration pattern (off/on ms, not repeated). */
    public void play(int toneId, int durationMs, long[] pattern) {
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
        tone.startTone(toneId, durationMs);
        new android.os.Handler(context.getMainLooper()).postDelayed(tone::release, durationMs + 100L);
        Vibrator vibrator = Build.VERSION.SDK_INT >= 31
                ? context.getSystemService(VibratorManager.class).getDefaultVibrator()
                : context.getSystemService(Vibrator.class);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
        }
    }
}
