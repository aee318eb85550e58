/*
 * Plays background music on its own thread and fades tracks in and out with volume tweens.
 * playTrack and queueStop add an action code to actions and the track to requests; run takes each
 * track, polls its action, and then either sets looping and calls switchTo or stops the track at
 * once. switchTo fades the current track out and calls fadeIn on completion. No fade moves unless
 * updateTweens is called.
 */
package audio;

import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;

import tween.BaseTween;
import tween.Tween;
import tween.TweenCallback;
import tween.TweenManager;

import gdx.Gdx;
import x2.Preferences;

/**
 * Manages music playback.
 */
public class MusicPlayer extends Thread {

    public static final String TAG = MusicPlayer.class.getName();

    /**
     * Current playing track
     */
    public MusicTrack current;

    /**
     * Pending music track to play
     */
    public MusicTrack pending;

    /**
     * Queue containing track requests.
     */
    public BlockingQueue<MusicTrack> requests = new LinkedBlockingQueue<>();
    /**
     * Action codes, paired by position with requests: 0 plays once, 1 loops, 2 stops.
     */
    public Queue<Integer> actions = new ConcurrentLinkedQueue<>();

    public boolean enabled;

    public boolean finished;

    public Preferences settings;

    public TweenManager tweenManager;

    public MusicPlayer() {
        initialize();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean newEnabled) {
        enabled = newEnabled;

        // Enabling with a remembered track clears current and pending first, so playTrack's
        // duplicate checks do not skip it and a looping request is queued.
        if (enabled && current != null) {
            MusicTrack track = current;
            current = null;
            pending = null;

            playTrack(track);
        } else if (current != null) {
            // Disabling fades the current track to zero and stops it when the fade completes;
            // current stays set, so enabling again can restart it.
            tweenManager.killTarget(current);
            Tween tweener = Tween.to(current, MusicTrackAccessor.VOLUME, current.getFadeOutDuration());
            Tween tween = tweener.target(0).setCallbackTriggers(255).setCallback(new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    // completion event
                    if ((type & 8) != 0) {
                        current.stop();
                    }
                }
            });
            tween.start(tweenManager);

        }

        settings.putBoolean("musicenabled", enabled);
        settings.flush();
    }

    /**
     * Synchronized on the player, as fadeIn and updateTweens are, so this request-thread work and
     * a tween update do not overlap.
     */
    public final synchronized void switchTo(MusicTrack track) {
        // pending records the track being switched to; playTrack does not queue that track again
        // while it is pending.
        pending = track;

        if (current != null) {
            // Killing the current track's tweens first keeps an unfinished fade-in from competing
            // with this fade-out.
            tweenManager.killTarget(current);
            Tween tweener = Tween.to(current, MusicTrackAccessor.VOLUME, current.getFadeOutDuration());
            Tween result = tweener.target(0)
                .setCallbackTriggers(255)
                .setCallback(new TweenCallback() {

                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        // completion event
                        if ((type & 8) != 0) {
                            current.stop();
                            fadeIn(track);
                        }
                    }

                });
            result.start(tweenManager);
        } else {
            fadeIn(track);
        }
    }

    @Override
    public void run() {
        while (!finished) {
            try {
                // request has the same order as action.
                MusicTrack trackRequest = requests.take();
                // Producers add the action before the track, so once take returns, the matching
                // action is already queued.
                int action = actions.poll();

                switch (action) {
                    case 0: {
                        trackRequest.getPlayer().setLooping(false);
                        switchTo(trackRequest);
                        break;
                    }
                    case 1: {
                        trackRequest.getPlayer().setLooping(true);
                        switchTo(trackRequest);
                        break;
                    }

                    case 2: {
                        trackRequest.stop();
                        break;
                    }

                }

            } catch (InterruptedException ex) {
            }
        }
    }

    /**
     * Registers the MusicTrack volume accessor and loads the enabled setting, which defaults to
     * true, then starts the thread; this runs from the constructor.
     */
    public void initialize() {

        tweenManager = new TweenManager();

        Tween.registerAccessor(
                MusicTrack.class,
                new MusicTrackAccessor());

        settings = Gdx.app.getPreferences("SETTINGS");
        enabled = settings.getBoolean("musicenabled", true);
        finished = false;

        start();
    }

    public void stopTrack() {
        if (current != null) {
            queueStop(current);
        }
    }

    public void stopCurrent() {
        stopTrack();
    }

    public void playTrack(MusicTrack track) {

        // When music is disabled or the track is null, only current is updated, so a later
        // setEnabled(true) plays the remembered track.
        if (!enabled || track == null) {
            current = track;
            return;
        }

        if (current != null) {
            // A track whose Music object is already playing as current is left alone, so repeated
            // calls do not restart it.
            if (current.getPlayer().isPlaying() && track.getPlayer() == current.getPlayer()) {
                return;
            }
        }
        // The track is queued only if it is not already waiting in requests and is not the pending
        // one.
        if ((current == null && (!requests.contains(track) && track != pending))
            || (!requests.contains(track) && track != pending)) {
            // The action goes in before the track, as run relies on; code 1 asks for looping
            // playback.
            actions.add(1);
            requests.add(track);
        }
    }

    public void resumeTrack() {
        resumeCurrent();
    }

    public void resumeCurrent() {
        boolean canPlay = Gdx.app.getPreferences("SETTINGS").getBoolean("musicenabled", true);
        if (canPlay && current != null) {
            fadeIn(current);
        }
    }

    /**
     * Fades the track in from volume 0.
     */
    public final synchronized void fadeIn(MusicTrack track) {
        current = track;
        track.setVolume(0);
        track.play();
        // Kills any running fade on this track, for example an unfinished fade-out, before the
        // fade-in to volume 1 starts.
        tweenManager.killTarget(track);
        Tween
            .to(track, MusicTrackAccessor.VOLUME, track.getFadeInDuration())
            .target(1)
            .start(tweenManager);
    }

    public synchronized void updateTweens() {
        // Advances all music fades by the last frame's delta time; without regular calls no fade
        // progresses and switchTo never reaches its fade-in.
        tweenManager.update(Gdx.graphics.getDeltaTime());
    }

    public void queueStop(MusicTrack track) {
        // Stop request, code 2: action first, then track, as run expects.
        actions.add(2);
        requests.add(track);
    }
}
