/*
 * Plays a short beep and a vibration through startRing, then frees the sound resource through
 * releaseRing. The ToneGenerator is created lazily on the first startRing and reused on later
 * calls. releaseRing frees it and clears the reference, so the next startRing builds a new one. If
 * the generator cannot be created, the call still vibrates.
 */
package cn.com.welvaren.expert.tool;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * Short beep and vibration when a QR code has been read.
 */
public class BeepManager {
    /**
     * The tone length in milliseconds passed to startTone.
     */
    private static final int BEEP_MS = 150;
    /**
     * The vibration length in milliseconds passed to vibrate.
     */
    private static final long VIBRATE_MS = 200L;

    private final Context mContext;
    private ToneGenerator mToneGenerator;

    public BeepManager(Context context) {
        // The application context is kept so the manager does not hold on to the Context it was
        // built with, such as an Activity.
        mContext = context.getApplicationContext();
    }

    public void startRing() {
        if (mToneGenerator == null) {
            try {
                // The constructor can throw a RuntimeException when no audio output is available.
                // The field then stays null, so every later call tries to create the generator
                // again.
                mToneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
            } catch (RuntimeException e) {
                // No audio output available: vibrate only.
                mToneGenerator = null;
            }
        }
        if (mToneGenerator != null) {
            // startTone returns at once; the tone stops by itself after BEEP_MS.
            mToneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
        }
        // vibrate needs the VIBRATE permission in the manifest.
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Devices without a vibrator skip this step, so only the beep plays.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VIBRATE_MS);
        }
    }

    public void releaseRing() {
        if (mToneGenerator != null) {
            // Clearing the reference after release keeps startRing from using a released generator
            // and makes it build a fresh one.
            mToneGenerator.release();
            mToneGenerator = null;
        }
    }
}
