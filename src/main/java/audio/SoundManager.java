/*
 * Plays sound effects on a worker thread. Callers append an effect and a request tag to two
 * parallel lists under the pendingRequests lock and notify; run wakes, handles every pair in
 * order, then clears both lists. The three RequestQueue objects act as tags compared by identity.
 * playingEffects remembers looping effects for pauseAll and resumeAll, and allEffects holds
 * effects with running fades, which updateTweens advances.
 */
package audio;

import java.util.ArrayList;

import app.core.Game;

import gdx.Gdx;
import x2.Preferences;

import tween.Tween;

/**
 * Plays the sound effects.
 */
public class SoundManager extends Thread {
    public static final String TAG = SoundManager.class.getName();
    public boolean paused = false;

    public class RequestQueue {
        public int type;
    }

    /**
     * Play-now requests start a one-shot playback each time; play requests loop the effect and
     * record it in playingEffects.
     */
    public RequestQueue playNowRequest = new RequestQueue();
    public RequestQueue playRequest = new RequestQueue();

    public RequestQueue stopRequest = new RequestQueue();

    /**
     * Parallel to requestTypes: the tag for the effect at an index sits at the same index there,
     * and both change only under this list's lock.
     */
    public ArrayList<SoundEffect> pendingRequests;

    public ArrayList<RequestQueue> requestTypes;

    /**
     * Effects with a fade in progress; a SoundEffect adds itself when a fade starts and removes
     * itself when the fade completes.
     */
    public ArrayList<SoundEffect> allEffects = new ArrayList<>(10);

    public ArrayList<SoundEffect> playingEffects = new ArrayList<>();
    public ArrayList<SoundEffect> pausedEffects = new ArrayList<>();

    public boolean finished;

    public boolean soundEnabled;
    public Preferences settings;

    public boolean suspended = false;
    public Game host;

    /**
     * Creates a new sound manager.
     */

    public SoundManager(Game game) {

        pendingRequests = new ArrayList<>();
        requestTypes = new ArrayList<>();
        host = game;
        init();

        playNowRequest.type = 0;
        playRequest.type = 1;
        stopRequest.type = 2;
    }

    public final void addRequest(SoundEffect effect, RequestQueue type) {
        synchronized (pendingRequests) {
            // Both lists grow under one lock, so the indices stay paired; notify wakes run if it
            // is waiting on an empty list.
            requestTypes.add(type);

            pendingRequests.add(effect);
            pendingRequests.notify();
        }
    }

    public void addEffect(SoundEffect effect) {
        // Duplicates are skipped so each effect's tweens advance once per updateTweens call.
        if (!allEffects.contains(effect)) {
            allEffects.add(effect);
        }
    }

    public boolean isEnabled() {
        return soundEnabled;
    }

    public void setEnabled(boolean enabled) {
        // Persisted under "soundenabled"; requests made while disabled are dropped by enqueuePlay
        // and enqueuePlayNow, not kept for later.
        settings.putBoolean("soundenabled", enabled);
        settings.flush();

        soundEnabled = enabled;
    }

    public final void init() {
        settings = Gdx.app.getPreferences("SETTINGS");
        soundEnabled = settings.getBoolean("soundenabled", true);
        finished = false;

        Tween.registerAccessor(
                SoundEffect.class,
                new SoundEffectAccessor());

        // init runs from the constructor, so the worker starts as soon as the manager is built.
        start();
    }

    public void pauseAll() {
        // Remembers playing sounds and pauses them
        synchronized (pendingRequests) {
            pausedEffects.clear();
            for (int index = 0; index < playingEffects.size(); index++) {
                pausedEffects.add(playingEffects.get(index));
                // Each remembered effect stops at once, without a fade-out.
                playingEffects.get(index).reset();
            }
            playingEffects.clear();
        }
    }

    public void enqueuePlay(SoundEffect effect) {
        if (soundEnabled && effect != null) {
            addRequest(effect, playRequest);
        }
    }

    /**
     * One-shot effects play anew on each call, as the click does.
     */
    public void play(SoundEffect effect) {
        enqueuePlayNow(effect);
    }

    public void enqueuePlayNow(SoundEffect effect) {
        if (soundEnabled && effect != null) {

            addRequest(effect, playNowRequest);

        }
    }

    public void removeEffect(SoundEffect effect) {
        allEffects.remove(effect);
    }

    public void resumeAll() {
        // Resume remembered sounds
        for (int index = 0; index < pausedEffects.size(); index++) {
            // Remembered effects are queued again as play requests, so they loop from the start;
            // nothing is queued while sound is disabled.
            enqueuePlay(pausedEffects.get(index));
        }
        pausedEffects.clear();
    }

    public void updateTweens() {
        synchronized (pendingRequests) {
            // Backwards, as a finished fade removes its own effect.
            for (int index = allEffects.size() - 1; index >= 0; index--) {
                allEffects.get(index).updateTweens();
            }
        }
    }

    @Override
    public void run() {
        try {
            synchronized (pendingRequests) {
                while (!finished) {
                    if (pendingRequests.isEmpty()) {
                        // wait releases the lock so addRequest can append; a wake-up with nothing
                        // queued just loops back.
                        pendingRequests.wait();
                    }

                    for (int index = 0; index < pendingRequests.size(); index++) {
                        SoundEffect request = pendingRequests.get(index);
                        RequestQueue type = requestTypes.get(index);

                        // While suspended, play-now and play requests are dropped. Stop requests
                        // still stop the effect.
                        if (type == playNowRequest && !suspended) {
                            request.playNow(this);
                        } else if (type == playRequest && !suspended) {
                            request.play(this);
                            if (!playingEffects.contains(request)) {
                                playingEffects.add(request);
                            }
                        } else if (type == stopRequest) {
                            // Stops still run while suspended, but then the effect stays in
                            // playingEffects.
                            request.stop(this);
                            if (!suspended) {
                                playingEffects.remove(request);
                            }
                        }
                    }

                    // Every request is handled once and then discarded, including dropped ones.
                    pendingRequests.clear();
                    requestTypes.clear();
                }
            }
        } catch (InterruptedException ex) {

        }
    }

}
