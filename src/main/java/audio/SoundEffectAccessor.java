/*
 * Exposes a SoundEffect's volume to the tween library as a single value; any other tween type
 * reads no values and writes nothing. SoundManager registers it.
 */
package audio;

import tween.TweenAccessor;

/**
 * Tween accessor for the volume of a {@link SoundEffect}.
 */
public class SoundEffectAccessor implements TweenAccessor<SoundEffect> {
    /**
     * SoundEffect's tweens pass the literal 0, which matches this id.
     */
    private static final int VOLUME = 0;

    @Override
    public int getValues(SoundEffect target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case VOLUME:
                returnValues[0] = target.getVolume();
                return 1;
        }

        return 0;
    }

    @Override
    public void setValues(SoundEffect target, int tweenType,
            float[] newValues) {
        switch (tweenType) {
            case VOLUME:
                target.setVolume(newValues[0]);
                break;
        }
    }
}
