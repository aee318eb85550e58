package app.gameover;

import app.core.Game;
import app.core.ScreenScale;
import app.level.Level;
import app.level.ParticleBurst;
import audio.SoundEffect;
import b3.AudioAsset;
import f3.Color2;
import u3.Vector2;

import java.util.ArrayList;

/**
 * FireworkEffects coordinates the celebratory particle bursts triggered on
 * level completion.
 *
 * <p>It reuses a pool of {@link app.level.ParticleBurst} instances and
 * launches one at random intervals while active.
 */
public class FireworkEffects {
    /** Game instance. */
    public Game game;
    /** Collections. */
    public ArrayList<ParticleBurst> effects = new ArrayList<ParticleBurst>();
    /** Sound. */
    public SoundEffect fireworkSound;

    /** State. */
    public final float minDelay = 1f;
    public final float burstCount = 5f;
    public float nextBurstTimer = 0f;
    public Vector2 spawnPoint = new Vector2();
    public Color2[] colors = new Color2[3];
    public boolean active = false;

    /** Create ParticleBurst pool based on the given level configuration. */
    public FireworkEffects(Game game, Level level) {
        this.game = game;
        // Fixed pool of five; no burst is created after construction.
        for (int i = 0; i < burstCount; i++) {
            ParticleBurst burst =
                new ParticleBurst(game, level, "jumpExplosion", 3);
            effects.add(burst);
            burst.setInitialSpeed(700f);
            burst.setGravity(1000f);
            burst.setSpread(2f);
        }
        colors[0] = new Color2(0xF9008FFF);
        colors[1] = new Color2(0x02E3F8FF);
        colors[2] = new Color2(0xFFDE00FF);
        fireworkSound =
            new SoundEffect(game.getAssets().get("sound/firework.wav",
                                                 AudioAsset.class));
    }

    /** Draw all particle bursts. */
    public void draw() {
        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).draw();
        }
    }

    /** Advance the bursts and, while active, trigger new launches. */
    public void updateFireworks(float dt) {
        if (active) {
            nextBurstTimer -= dt;
            // At most one burst launches per expiry. If every pooled burst is busy the timer stays
            // at or below zero and the next frame tries again.
            if (nextBurstTimer <= 0) {
                for (int i = 0; i < effects.size(); i++) {
                    ParticleBurst burst = effects.get(i);
                    if (!burst.isActive()) {
                        // x falls in [0, scaled width) and y in the upper half of the reference
                        // height.
                        spawnPoint.set(game.getRandom().nextInt((int)
                            ScreenScale.scaledReferenceWidth),
                           game.getRandom().nextInt((int)
                                (ScreenScale.referenceHeight * 0.5f)) +
                              ScreenScale.referenceHeight * 0.5f);
                        burst.setColor(colors[game.getRandom().
                                          nextInt(colors.length)]);
                        burst.launch(spawnPoint, 0f, 1f);
                        game.getSoundEffects().play(fireworkSound);
                        // The next delay is uniform in [0, 1) seconds; minDelay is its upper
                        // bound.
                        nextBurstTimer = game.getRandom().nextFloat() * minDelay;
                        break;
                    }
                }
            }
        }
        // All bursts keep updating after stop(), so bursts already launched play out.
        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).update(dt);
        }
    }

    /** Begin the fireworks effect. */
    public void start() {
        active = true;
    }
    /** Stop the fireworks effect. */
    public void stop() {
        active = false;
    }
}
