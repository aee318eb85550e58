/*
 * Turns a current and a maximum integer volume level into a float volume.
 */
package app.volume;

public interface VolumeConverter {

    float toVolume(int currentVolume, int maxVolume);
}
