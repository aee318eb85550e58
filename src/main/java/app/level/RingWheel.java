/*
 * Draws and times one spinning ring: a base circle plus three colored arcs, each filled through a
 * shader threshold. remainingAngle is a countdown that starts at unitAngle times ringCount. update
 * subtracts delta from it while spinning, and drawfront, getCurrentAngle, isBonusReady and
 * isExhausted all read it. configure applies a RingConfig (scale, x origin, round time, colors,
 * rails), and startSpin refills the countdown. The drawn place is position plus offset, applied
 * through updateLayout. Slide and pulse tweens run as BaseActor effects.
 */
package app.level;

import app.core.Game;
import app.core.ScreenScale;
import app.shop.ConfigSource;
import f3.Color;
import g3.Sprite;
import java.util.ArrayList;
import s3.ShaderProgram;
import tween.AlphaTween;
import tween.PositionTween;
import u3.Interpolation;
import u3.Vector2;

public class RingWheel extends BaseActor {
    public Game game;

    public Level world;

    public String tag = RingWheel.class.toString();

    public int ringIndex;

    // Wheel animation
    public Sprite[] arcs = new Sprite[3];
    public Sprite baseSprite;
    public Vector2 center;

    /**
     * Time for one arc to empty. remainingAngle divided by it gives how many arcs are left.
     */
    public float unitAngle = 1.0f;
    public float remainingAngle;
    public int ringCount = 3;


    public boolean spinning = false;
    public float startAngle = 0.0f;

    public Vector2 position = new Vector2();
    public Vector2 offset = new Vector2();

    public PositionTween slideTween;
    public ArrayList<Float> ringRadii = new ArrayList<>();

    public final float baseScale = 1;
    public float inputScale = baseScale;

    public float arcHalfWidth;
    public boolean clockwise = true;

    public AlphaTween innerRing;
    public AlphaTween outerRing;
    public y3.SequenceAction pulseGroup;

    public ShaderProgram shader;

    public RailLinks rails;

    public RingWheel(Game game, Level world) {
        this.world = world;
        this.game = game;
        this.center = new Vector2();

        this.rails = new RailLinks(this.game, this.world, this);

        // Stored values are 2385, 1455, 465 and -465. They are used as y by placeAtRing and
        // slideToRing, so an index must be 0 to 3.
        ringRadii.add(-1870.0f + 4255.0f);
        ringRadii.add(-800 + 2255.0f);
        ringRadii.add(-5.0f + 470);
        ringRadii.add(-465.0f);

        // Wheel / circle drawing
        this.baseSprite = world.getAtlas().createSprite("circleInactiveBlack");
        this.baseSprite.setOriginCenter();

        // Arcs use sprites "circleActive0" to "circleActive2" and pivot on their centers, so
        // scaling and rotating keep them on the base circle.
        for (int i = 0; i < 3; ++i) {
            this.arcs[i] = world.getAtlas().createSprite("circleActive" + i);
            arcs[i].setOrigin(arcs[i].getWidth() * 0.5f, arcs[i].getHeight() * 0.5f);
        }

        // Ring of colors
        this.arcs[0].setColor(0.98f, 0, 0.56f, 1);
        this.arcs[1].setColor(0, 0.89f, 0.97f, 1);
        this.arcs[2].setColor(1, 0.87f, 0, 1);

        // Computed at unit scale here; spin recomputes it for the applied scale.
        this.arcHalfWidth = this.arcs[0].getWidth() * 0.5f;

        // Shader for wheel fill portion
        this.shader = this.game.getAssets().get("shaders/circle", ShaderProgram.class);

        // Creates the slide and pulse tweens that reset, updatePulse and slideToRing work with.
        initShapes();

        reset();
    }

    public void configure(RingConfig config, int ringIndex) {
        this.ringIndex = ringIndex;

        clockwise = config.clockwise;

        setScale(config.scale);

        // Update Origin
        this.position.set((config.originX) + ((ScreenScale.scaledReferenceWidth - ScreenScale.referenceWidth) * 0.5f), this.position.y);
        updateLayout();

        // Round time for this ring's next level, divided by the shop's ROUND_SPEED value. For
        // example, a round time of 2 at speed 2 gives unitAngle 1, and with 3 rings remainingAngle
        // starts at 3.
        unitAngle = config.roundTimeFor(this.game.getGameState().getNextLevel(this.world.getLevelNumber(), ringIndex)) / (float)this.game.getShop().getDouble(ConfigSource.ROUND_SPEED);
        ringCount = config.ringCount;
        remainingAngle = unitAngle * ringCount;

        // Update Colors
        arcs[0].setColor(Color.valueOf(config.outsideColor));
        arcs[1].setColor(Color.valueOf(config.middleColor));
        arcs[2].setColor(Color.valueOf(config.insideColor));

        // Reset position
        setOffset(0, 0);

        this.rails.setPoints(config.firstOffset, config.secondOffset, config.moveSpeed);
    }

    public final void updateLayout() {
        // The base sprite is centered on position plus offset, the arcs share its corner, and
        // center is derived from it. Any change to position or offset has to go through
        // updateLayout to show.
        this.baseSprite.setPosition(this.position.x + offset.x - this.baseSprite.getWidth() * 0.5f, this.position.y + offset.y - this.baseSprite.getHeight() * 0.5f);

        for (int i = 0; i < 3; ++i) {
            this.arcs[i].setPosition(this.baseSprite.getX(), this.baseSprite.getY());
        }

        this.center.set(this.baseSprite.getX() + (this.baseSprite.getWidth() * 0.5f), this.baseSprite.getY() + (this.baseSprite.getHeight() * 0.5f));
    }

    @Override
    public void setPosition(float x, float y) {
        this.position.set(x, y);
        updateLayout();
    }

    @Override
    public float getAngle() {
        return 0;
    }

    @Override
    public Vector2 getPosition() {
        return this.position;
    }

    @Override
    public float getExtent() {
        // Reports the base sprite's x scale as the extent.
        return this.baseSprite.getScaleX();
    }

    @Override
    public void onHit(float dps) {

    }

    @Override
    public void spin(float scale) {
        // Scales the base and all arcs. Clockwise rings get a negative x scale on the arcs, which
        // mirrors them horizontally.
        this.baseSprite.setScale(scale);

        // Set the sprite originX point to it's center
        for (int i = 0; i < 3; ++i) {
            if(clockwise) {
                arcs[i].setScale(-scale, scale);
            } else {
                arcs[i].setScale(scale);
            }
        }
        // Follows the applied scale: a 200-wide arc at scale 0.5 gives 50.
        this.arcHalfWidth = this.arcs[0].getWidth() * 0.5f * scale;
    }

    @Override
    public void update(float delta) {
        // Update effects
        super.update(delta);

        this.rails.update(delta);

        // The countdown keeps running past zero; isExhausted checks for a negative value.
        if (spinning) {
            remainingAngle -= delta;
        }
    }

    @Override
    public void addOffset(float x, float y) {
        //Nothing to add here
    }

    public void startSpin(float startAngle) {
        // Refills the countdown and turns every arc to startAngle. The radians are negated and
        // converted to degrees (57.295776 is 180/π).
        remainingAngle = unitAngle * ringCount;
        spinning = true;
        this.startAngle = startAngle;

        for (int i = 0; i < 3; ++i) {
            this.arcs[i].setRotation(-57.295776f * startAngle);
        }
    }

    @Override
    public void setSpeed(float speedMod) {
        // Nothing to do here
    }

    public void stopSpinning() {
        spinning = false;
    }

    public Vector2 getCenter() {
        return center;
    }

    public int getRingIndex() {
        return ringIndex;
    }

    public Color getRingColor() {
        return arcs[0].getColor();
    }

    public float getArcHalfWidth() {
        return arcHalfWidth;
    }

    public boolean isSpinning() {
        return spinning;
    }

    public boolean isBonusReady() {
        // True only while less than one unit has been used from the full countdown, and never for
        // ring index 0. With unitAngle 1 and 3 rings, remainingAngle 2.4 is ready and 2.0 is not.
        return remainingAngle > (ringCount - 1) * unitAngle && ringIndex > 0;
    }

    public boolean isExhausted() {
        return remainingAngle < 0;
    }

    public void updatePulse(float amount) {
        // Re apply actions to stop currently playing ones
        effects.remove(this.pulseGroup);

        this.innerRing.restart();
        // The inner tween goes to amount times inputScale, then the outer tween brings it back to
        // inputScale.
        this.innerRing.setEndValue(amount * this.inputScale);

        this.outerRing.restart();
        this.outerRing.setEndValue(this.inputScale);

        this.pulseGroup.restart();
        effects.add(this.pulseGroup);
    }

    public void drawfront() {
        this.rails.drawfront();

        this.baseSprite.draw(this.game.getBatch());

        // Each arc gets its own batch flush (end, then begin), so the threshold uniform set for
        // that arc applies only to it.
        game.getBatch().setShader(this.shader);

        for (int i = 0; i < 3; ++i) {
            game.getBatch().end();
            game.getBatch().begin();

            // t is the used fraction of arc i, clamped to 0 to 1. With unitAngle 1 and
            // remainingAngle 1.25, arc 0 gets t 0, arc 1 gets 0.75 and arc 2 gets 1.
            float t = 1.0f - Math.max(0, Math.min(1, (remainingAngle - unitAngle * i) / unitAngle));

            // Circle Shader
            if(isSpinning() || t >= 0.0001f || t == 0.0f) {
                this.shader.setUniformf("u_threshold", t);
            } else {
                this.shader.setUniformf("u_threshold", 0.0f);
            }
            // Arc i is drawn only while remainingAngle exceeds i units, so in the example above
            // arc 2 is skipped.
            if(remainingAngle > unitAngle * i) {
                this.arcs[i].draw(this.game.getBatch());
            }
        }
        // Restores the default shader for later users of the batch.
        this.game.getBatch().setShader(null);
    }

    public float getCurrentAngle() {
        if(clockwise) {
            // Each remaining unit adds one full turn (2π) to startAngle, subtracted for clockwise
            // rings. remainingAngle 0 gives startAngle itself.
            return startAngle - (remainingAngle / unitAngle) * 6.2831855f;
        } else {
            return startAngle + (remainingAngle / unitAngle) * 6.2831855f;
        }
    }

    public final void initShapes() {
        slideTween = new PositionTween(this);

        this.innerRing = new AlphaTween(this);
        this.outerRing = new AlphaTween(this);

        this.innerRing.setDuration(0.05f);
        this.innerRing.setInterpolation(Interpolation.circleOut);
        this.innerRing.setEndValue(1.2f);

        this.outerRing.setDuration(0.05f);
        this.outerRing.setInterpolation(Interpolation.swingOut);
        this.outerRing.setEndValue(1);

        // The pulse runs innerRing and then outerRing, each lasting 0.05, and is given a new
        // x3.Actor as its actor.
        this.pulseGroup = new y3.SequenceAction(this.innerRing, this.outerRing);
        this.pulseGroup.setActor(new x3.Actor());
    }

    /**
     * Slides to y = ringRadii[row] with x unchanged, over a duration of 1. row must be 0 to 3.
     */
    public void slideToRing(int row) {
        // Removing first keeps a single copy of the tween in effects when a slide is already
        // running.
        effects.remove(this.slideTween);

        this.slideTween.setEnd(this.position.x, ringRadii.get(row));

        this.slideTween.setDuration(1);
        this.slideTween.setInterpolation(Interpolation.circleOut);
        this.slideTween.restart();

        effects.add(this.slideTween);
    }

    public void reset() {

        effects.remove(this.slideTween);

        // Reset stuff
        this.remainingAngle = ringCount * unitAngle;

        stopSpinning();
    }

    public void setScale(float scale) {
        // inputScale is the rest scale that updatePulse returns to.
        this.inputScale = scale;

        spin(scale);
    }

    public void setOffset(float x, float y) {
        this.offset.set(x, y);

        updateLayout();
    }

    public void placeAtRing(int ringIndex) {
        // Moves at once to the same height that slideToRing tweens to. The index must be 0 to 3.
        setPosition(this.position.x, ringRadii.get(ringIndex));
    }
}
