package audio;

import java.util.Random;

import tween.BaseTween;
import tween.Tween;
import tween.TweenCallback;
import tween.TweenManager;

import gdx.Gdx;

import gdxaudio.Sound;

/**
 * Defines a sound effect and describes howit is played.
 */
public class SoundEffect {

    /**
     * The sound effect player.
     */
    public Sound player = null;

    /**
     * The relative volume to play it. This is between 0 and 1.
     */
    public float volume = 1;

    /**
     * Fade in duration. Is 0 for no fade in.
     */
    public float fadeInDuration = 0;

    /**
     * Fade out duration. This is 0 for no fade.
     */
    public float fadeOutDuration = 0;

    /** Playback id of this sound */

    public long playbackId = Long.MIN_VALUE;

    /** The minimum rate to play at */

    public float minRate = 1.0f;

    /** Maximum rate to play this sound at */

    public float maxRate = 1.0f;

    /** Playback rate */

    public float rate = 1.0f;

    /** Random generator */

    public Random random = new Random();

    /** Manages tweening of this sound */

    public TweenManager tweens;

    /** Gain of sound */
    public float gain = 1.0f;

    public boolean playing = false;

    /** Reference to the sound manager */

    public SoundManager manager;

    /** Listener for tween completion */

    public TweenCallback fadeOutListener = new TweenCallback() {
        // When a fade-out completes, marks the effect not playing and removes it from the
        // manager's list, so updateTweens no longer advances its tweens.
        @Override
        public void onEvent(int type, BaseTween<?> source) {
            // completion event
            if ((type & 8) != 0) {
                player.stop(playbackId);
                playing = false;
                manager.removeEffect(SoundEffect.this);
            }
        }
    };

    /**
     * After a fade-in completes, the effect no longer needs the manager's updateTweens.
     */
    public TweenCallback fadeInListener = new TweenCallback() {
        @Override
        public void onEvent(int type, BaseTween<?> source) {
            // completion event
            if ((type & 8) != 0) {
                manager.removeEffect(SoundEffect.this);
            }
        }
    };

    /**
     * Contains all the variables for the sound asset.
     */
    public SoundEffect(Sound player) {
        this.player = player;

        tweens = new TweenManager();

    }

    /**
     * Plays the sound.
     * 
     * @param manager
     *            The sound manager handling this sound.
     */

    public void play(SoundManager manager) {
        this.manager = manager;

        if (player != null) {
            try {
                // With a fade-in, volume starts at 0 and is tweened to gain. The effect is
                // registered with the manager so updateTweens advances its tweens.
                if (fadeInDuration > 0) {
                    setVolume(0);
                    tweens.killTarget(this);
                    Tween.to(this, 0, fadeInDuration)
                            .target(gain)
                            .setCallback(fadeInListener)
                            .start(tweens);

                    manager.addEffect(this);
                } else {
                    tweens.killTarget(this);
                    setVolume(gain);
                }

                updateRate();

                // playbackId is reassigned only when not already playing, so repeated play calls
                // keep the same id.
                if (!playing) {
                    playbackId = player.loop();
                    playing = true;
                }

                // rate stays 1 unless minRate or maxRate differ from 1.
                if (rate != 1) {
                    player.setPitch(playbackId, rate);
                }
                // Applies 0 during a fade-in, otherwise gain.
                player.setVolume(playbackId, getVolume());
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Plays the sound now.
     */

    public void playNow(SoundManager manager) {

        this.manager = manager;
        if (player != null) {
            try {
                if (fadeInDuration > 0) {
                    setVolume(0);
                    tweens.killTarget(this);
                    Tween.to(this, 0, fadeInDuration)
                            .target(gain)
                            .setCallback(fadeInListener)
                            .start(tweens);

                    manager.addEffect(this);
                } else {
                    tweens.killTarget(this);
                    setVolume(gain);
                }

                updateRate();

                // Unlike play, always takes a new playback id and leaves the playing flag
                // unchanged.
                playbackId = player.play();

                if (rate != 1) {
                    player.setPitch(playbackId, rate);
                }
                player.setVolume(playbackId, getVolume());
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Picks a uniform rate in [minRate, maxRate). For example, 0.9 and 1.1 give a rate from 0.9 up
     * to just under 1.1.
     */
    public final void updateRate() {
        rate = 1;
        if (minRate != 1 || maxRate != 1) {
            rate = minRate + random.nextFloat()
                    * (maxRate - minRate);
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            try {
                player.setVolume(playbackId, volume);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Stops the sound.
     */

    public void stop(SoundManager manager) {
        this.manager = manager;

        if (player != null) {
            try {
                // With a fade-out, playing stays true until the tween completes and
                // fadeOutListener runs. Tweens only advance through updateTweens.
                if (fadeOutDuration > 0) {
                    tweens.killTarget(this);
                    Tween tween = Tween.to(this, 0, fadeOutDuration)
                            .target(0)
                            .setCallback(fadeOutListener);
                    tween.start(tweens);

                    manager.addEffect(this);

                } else {
                    tweens.killTarget(this);
                    player.stop(playbackId);
                    playing = false;
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Used by pauseAll. Clearing playing makes the next play take a new playback id.
     */
    public void reset() {
        player.stop(playbackId);
        playing = false;
    }

    public void updateTweens() {
        tweens.update(Gdx.graphics.getDeltaTime());
    }

    public float getVolume() {
        return volume;
    }

    /**
     * @param newGain the gain to set
     */
    public void setGain(float newGain) {
        // Keeps gain within 0 to 1. For example, 1.5 becomes 1 and -0.2 becomes 0.
        gain = Math.max(0, Math.min(1, newGain));
    }

}
