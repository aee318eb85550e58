package app.level;

import app.core.Game;
import b4.Array;
import f3.Color;
import g3.Sprite;
import java.util.ArrayList;
import u3.Vector2;

public class ParticleBurst {
    public Game game;
    public Array<Sprite> particles;
    public float elapsed;
    public ArrayList<Vector2> velocities = new ArrayList<>();
    public boolean active = false;
    public boolean idle = true;

    // Initial and current speed
    public float initialSpeed = 2000;
    public float gravity = 5000; // Gravity strength
    public float spread = 1.0f; // Random spread
    public float currentSpeed = initialSpeed;
    public float decay = 1.5f; // Friction multiplier

    /**
     * After this loop, particles.size gives the particle count. velocities is sized to it, so index i
     * in both lists refers to the same particle. Particles added later would have no velocity.
     */
    public ParticleBurst(Game game, Level world, String spriteName, int size) {
        this.game = game;

        this.particles = world.getAtlas().m(spriteName);

        for (int i = 0; i < size; ++i) {
            particles.addAll(world.getAtlas().m(spriteName));
        }

        for(int i = 0; i < particles.size; i++) {
            this.velocities.add(new Vector2());
        }
    }

    public void shift(float x, float y) {
        for(int i = 0; i < particles.size; i++) {
            Sprite sprite = particles.get(i);

            sprite.setPosition(sprite.getX()+x, sprite.getY()+y);
        }
    }

    public void draw() {
        if(active) {
            for (int i = 0; i < particles.size; ++i) {
                particles.get(i).draw(this.game.getBatch());
            }
        }
    }

    /**
     * All particles start at the point held in origin. Each velocity comes from (directionX,
     * directionY) after nor(), plus a jitter on each axis in [-spread/2, spread/2).
     */
    public void launch(Vector2 origin, float directionX, float directionY) {
        this.active = true;
        this.idle = false;

        this.elapsed = 0;
        this.currentSpeed = initialSpeed;

        for(int i = 0; i < particles.size; i++) {
            this.velocities.get(i).set(directionX, directionY).nor();

            float randX = (this.game.getRandom().nextFloat() - 0.5f) * this.spread;
            float randY = (this.game.getRandom().nextFloat() - 0.5f) * this.spread;

            this.velocities.get(i).add(randX, randY);

            particles.get(i).setPosition(origin.x, origin.y);
        }
    }

    /**
     * Also resets currentSpeed, so a burst already running picks up the new speed at once.
     */
    public void setInitialSpeed(float initialSpeed) {
        this.initialSpeed = initialSpeed;

        this.currentSpeed = initialSpeed;
    }

    public void setColor(Color color) {
        for (int i = 0; i < particles.size; ++i) {
            particles.get(i).setColor(color);
        }
    }

    public void update(float delta) {
        if(active) {
            // Cleared here and set again if any particle still has getY() > 0. The burst ends once
            // every particle is at or below 0.
            active = false;

            for (int i = 0; i < particles.size; ++i) {
                Sprite sprite = particles.get(i);
                Vector2 velocity = velocities.get(i);

                // elapsed is subtracted from vertical speed, so downward pull grows every frame.
                sprite.setPosition(sprite.getX() + velocity.x * this.currentSpeed * delta, sprite.getY() + (velocity.y * this.currentSpeed - this.elapsed) * delta);

                // Check if the sprite is still on screen
                if (sprite.getY() > 0) {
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
