/*
 * Watches system settings and reports the music stream volume, converted by VolumeConverter, to a
 * VolumeListener. The listener is called once on register and afterwards only when the converted
 * value changes.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {

    public final Context context;

    public final AudioManager audioManager;

    public final VolumeConverter volumeConverter;

    public final VolumeListener volumeListener;

    /**
     * Last value sent to the listener; onChange compares against it to drop settings changes that
     * leave the volume as it was.
     */
    public float currentVolume;

    public VolumeObserver(
            Handler handler,
            Context context,
            VolumeConverter converter,
            VolumeListener listener
    ) {
        // The handler passed to the base class decides which thread onChange runs on.
        super(handler);

        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeConverter = converter;
        this.volumeListener = listener;
    }

    public void register() {
        currentVolume = readVolume();
        notifyListener();
        // Observes all of Settings.System including descendant URIs, so onChange fires for
        // unrelated settings too. The listener already has the current value before any change
        // arrives.
        context.getContentResolver()
               .registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float volume = readVolume();
        if (isVolumeChanged(volume)) {
            currentVolume = volume;
            notifyListener();
        }
    }

    public void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    public final float readVolume() {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return volumeConverter.toVolume(currentVolume, maxVolume);
    }

    public final void notifyListener() {
        volumeListener.onVolumeChanged(currentVolume);
    }

    public final boolean isVolumeChanged(float newVolume) {
        // Exact float comparison, so any difference in the converter's output counts as a change.
        return newVolume != currentVolume;
    }

}
