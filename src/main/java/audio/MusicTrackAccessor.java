/*
 * Lets the tween library read and write a MusicTrack's volume: getValues reports one value for
 * VOLUME and none for other types, and setValues ignores other types.
 */
package audio;

import tween.TweenAccessor;

/**
 * Tween accessor for the volume of a {@link MusicTrack}.
 */
public class MusicTrackAccessor implements TweenAccessor<MusicTrack> {

    @Override
    public int getValues(MusicTrack target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case VOLUME:
                returnValues[0] = target.getVolume();
                return 1;

        }

        return 0;
    }

    @Override
    public void setValues(MusicTrack target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case VOLUME:
                target.setVolume(newValues[0]);
                break;
        }
    }

    /**
     * Tween type id used by MusicPlayer's volume fades.
     */
    public static final int VOLUME = 0;

}
