package app.level;

import app.core.Game;
import b4.a_2;
import f3.b_2;
import g3.j_2;
import java.util.ArrayList;
import u3.l_2;

public class ParticleBurst {
    public Game game;
    public a_2<j_2> particles;
    public float elapsed;
    public ArrayList<l_2> velocities = new ArrayList<>();
    public boolean active = false;
    public boolean idle = true;

    // Initial and current speed
    public float initialSpeed = 2000;
    public float gravity = 5000; // Gravity strength
    public float spread = 1.0f; // Random spread
    public float currentSpeed = initialSpeed;
    public float decay = 1.5f; // Friction multiplier

    /**
     * After this loop, particles.b gives the particle count. velocities is sized to it, so index i
     * in both lists refers to the same particle. Particles added later would have no velocity.
     */
    public ParticleBurst(Game game, Level world, String spriteName, int size) {
        this.game = game;

        this.particles = world.getAtlas().m(spriteName);

        for (int i = 0; i < size; ++i) {
            particles.b(world.getAtlas().m(spriteName));
        }

        for(int i = 0; i < particles.b; i++) {
            this.velocities.add(new l_2());
        }
    }

    public void shift(float x, float y) {
        for(int i = 0; i < particles.b; i++) {
            j_2 sprite = particles.get(i);

            sprite.I(sprite.w()+x, sprite.x()+y);
        }
    }

    public void draw() {
        if(active) {
            for (int i = 0; i < particles.b; ++i) {
                particles.get(i).o(this.game.getPreferences());
            }
        }
    }

    /**
     * All particles start at the point held in origin. Each velocity comes from (directionX,
     * directionY) after f(), plus a jitter on each axis in [-spread/2, spread/2).
     */
    public void launch(l_2 origin, float directionX, float directionY) {
        this.active = true;
        this.idle = false;

        this.elapsed = 0;
        this.currentSpeed = initialSpeed;

        for(int i = 0; i < particles.b; i++) {
            this.velocities.get(i).i(directionX, directionY).f();

            float randX = (this.game.getRandom().nextFloat() - 0.5f) * this.spread;
            float randY = (this.game.getRandom().nextFloat() - 0.5f) * this.spread;

            this.velocities.get(i).a(randX, randY);

            particles.get(i).I(origin.a, origin.b);
        }
    }

    /**
     * Also resets currentSpeed, so a burst already running picks up the new speed at once.
     */
    public void setInitialSpeed(float initialSpeed) {
        this.initialSpeed = initialSpeed;

        this.currentSpeed = initialSpeed;
    }

    public void setColor(b_2 color) {
        for (int i = 0; i < particles.b; ++i) {
            particles.get(i).E(color);
        }
    }

    public void update(float delta) {
        if(active) {
            // Cleared here and set again if any particle still has x() > 0. The burst ends once
            // every particle is at or below 0.
            active = false;

            for (int i = 0; i < particles.b; ++i) {
                j_2 sprite = particles.get(i);
                l_2 velocity = velocities.get(i);

                // elapsed is subtracted from vertical speed, so downward pull grows every frame.
                sprite.I(sprite.w() + velocity.a * this.currentSpeed * delta, sprite.x() + (velocity.b * this.currentSpeed - this.elapsed) * delta);

                // Check if the sprite is still on screen
                if (sprite.x() > 0) {
                    active = true;
                }
            }

            // Exponential-style slowdown. With delta 0.1, 2000 becomes 1700. Any delta of 1/1.5 or
            // more drops the speed to 0 at once.
            this.currentSpeed = Math.max(0, this.currentSpeed - decay * this.currentSpeed * delta);

            this.elapsed += gravity * delta;
        }
    }

    public boolean isActive() {
        return this.active;
    }

    public void setGravity(float gravity) {
        this.gravity = gravity;
    }

    public void setSpread(float spread) {
        this.spread = spread;
    }
}
