/*
 * Drives one drifting background triangle. Each spawn picks a random scale, one of two colors, a
 * faint alpha and a travel time of 10 to 20. It also starts a slide tween across the width and a
 * rotation tween over that same time. update runs the tweens and shifts the slide's y range up
 * when the sprite drops a full height below 0. It respawns the triangle from a side edge once the
 * sprite reaches either horizontal bound. resetTrail adds a one-second tween with amount (0,
 * -resetDistance).
 */
package app.level;

import app.core.Game;
import app.core.ScreenScale;
import f3.Color;
import g3.Sprite;
import tween.DpScaleTween;
import tween.PositionTween;
import tween.ScaleTween;
import u3.Interpolation;
import u3.Vector2;

public class TriangleObstacle extends BaseActor {
    public Game game;

    public Level world;

    // Sprite coordinates
    public Vector2 position = new Vector2();
    // Offset added to the position
    public Vector2 offset = new Vector2();

    public Sprite sprite;

    public final float startOffsetX = 10;
    public final float startOffsetY = 20;

    public PositionTween slideTween;

    public DpScaleTween rotateTween;

    public ScaleTween fadeTween;

    // Lower bound of the rotation amount
    public final float minAngle = -45;

    // Upper bound of the rotation amount
    public final float maxAngle = 45;

    public final float minSpin = 0.5f;

    public final float maxSpin = 0.2f;

    public final float scaleBase = 1.0f;

    /**
     * Extra height beyond referenceHeight, used for spawn and end y ranges and for the upward
     * shift in update.
     */
    public final float resetDistance = 300.0f;

    public Color[] colors = new Color[2];

    // Does it need to be respawned?
    public boolean needsReset = true;


    public TriangleObstacle(Game game, Level world) {

        this.game = game;
        this.world = world;

        this.sprite = world.getAtlas().createSprite("bgTriangle");

        this.sprite.setOriginCenter();

        this.position.set(this.sprite.getOriginX(), this.sprite.getOriginY());

        this.slideTween = new PositionTween(this);

        this.rotateTween = new DpScaleTween(this);

        this.fadeTween = new ScaleTween(this);

        // Set up pallete

        this.colors[0] = new Color(0xF9008FFF);
        this.colors[1] = new Color(0x6D6D6DFF);

        // A first spawn places the triangle anywhere across the width instead of at an edge.
        respawn(true);
    }

    public void drawfront() {
        if(!this.needsReset) {
            this.sprite.draw(this.game.getBatch());
        }
    }

    public void resetTrail() {

        effects.remove(this.fadeTween);

        this.fadeTween.setDuration(1);
        this.fadeTween.setAmount(0.0f, -resetDistance);
        this.fadeTween.setInterpolation(Interpolation.circleOut);
        this.fadeTween.restart();

        effects.add(this.fadeTween);
    }

    public final void respawn(boolean firstSpawn) {

        // Initial size
        float scale = this.game.getRandom().nextFloat() * 0.8f + 0.2f;

        this.offset.set(0, 0);

        this.sprite.setScale(scale);

        // Set solid color
        this.sprite.setColor(this.colors[this.game.getRandom().nextInt(this.colors.length)]);
        // Alpha is drawn from [0, 0.2).
        this.sprite.setAlpha(this.game.getRandom().nextFloat() * 0.2f);

        // Duration is drawn from [10, 20) and is shared by the slide and the rotation.
        float duration = this.game.getRandom().nextFloat() * 10 + 10;

        // Both tweens are removed before being restarted and added back, so each sits in effects
        // once after a respawn.
        effects.remove(this.slideTween);
        effects.remove(this.rotateTween);

        // Later spawns start exactly at a side bound (-getWidth() or scaledReferenceWidth). The first
        // spawn starts inside the width. Y is drawn from [0, referenceHeight + resetDistance) in
        // every case.
        if(firstSpawn) {
            // Set up slide, position, and spawn points
            if(this.game.getRandom().nextBoolean()) { // Left to right
                // Set start position
                setPosition(this.game.getRandom().nextFloat() * ScreenScale.scaledReferenceWidth, this.game.getRandom().nextFloat() * (ScreenScale.referenceHeight + resetDistance));

                // The end lies startOffsetX past the right bound checked in update, so the sprite
                // crosses that bound before the tween ends.
                this.slideTween.setEnd(ScreenScale.scaledReferenceWidth + startOffsetX, this.game.getRandom().nextFloat() * (ScreenScale.referenceHeight + resetDistance));
            } else { // Right to left
                // Set start position
                setPosition(this.game.getRandom().nextFloat() * ScreenScale.scaledReferenceWidth, this.game.getRandom().nextFloat() * (ScreenScale.referenceHeight + resetDistance));

                // The end lies startOffsetX past the left bound -getWidth() checked in update.
                this.slideTween.setEnd(-this.sprite.getWidth() - startOffsetX, this.game.getRandom().nextFloat() * (ScreenScale.referenceHeight + resetDistance));
            }
        } else {
            if(this.game.getRandom().nextBoolean()) { // Left to right
                // Set start position
                setPosition(-this.sprite.getWidth(), this.game.getRandom().nextFloat() * (ScreenScale.referenceHeight + resetDistance));

                this.slideTween.setEnd(ScreenScale.scaledReferenceWidth + startOffsetX, this.game.getRandom().nextFloat() * (ScreenScale.referenceHeight + resetDistance));
            } else { // Right to left
                // Set start position
                setPosition(ScreenScale.scaledReferenceWidth, this.game.getRandom().nextFloat() * (ScreenScale.referenceHeight + resetDistance));

                this.slideTween.setEnd(-this.sprite.getWidth() - startOffsetX, this.game.getRandom().nextFloat() * (ScreenScale.referenceHeight + resetDistance));
            }
        }

        this.slideTween.setDuration(duration);
        this.slideTween.setInterpolation(Interpolation.linear);
        this.slideTween.restart();

        effects.add(this.slideTween);

        // Rotation amount is drawn from [-45, 45).
        this.rotateTween.setAmount(this.game.getRandom().nextFloat() * (maxAngle - minAngle) + minAngle);
        this.rotateTween.setDuration(duration);


        this.rotateTween.restart();

        effects.add(this.rotateTween);

        // Reset needsReset variable
        this.needsReset = false;
    }

    @Override
    public void update(float delta) {
        super.update(delta);

        // Check if any out of bounds cases exist
        if (this.sprite.getX() >= ScreenScale.scaledReferenceWidth ||
                this.sprite.getX() <= -this.sprite.getWidth()) {
            this.needsReset = true;
        }
        if(this.sprite.getY() <= -this.sprite.getHeight()) {
            // Start y and end y are both raised by referenceHeight + resetDistance, lifting the
            // whole path. With a referenceHeight of 1000, each shift is 1300.
            this.slideTween.setEndY((this.slideTween.getEndY() + ScreenScale.referenceHeight + resetDistance));
            this.slideTween.setStart(this.slideTween.getStartX(),this.slideTween.getStartY() + ScreenScale.referenceHeight + resetDistance);
        }

        // Check if sprite is out of bounds
        if (this.needsReset) {
            respawn(false);
        }

    }

    @Override
    public Vector2 getPosition() {
        return position;
    }

    @Override
    public void setPosition(float x, float y) {
        // The stored position already includes offset. respawn zeroes offset before placing the
        // sprite, so a fresh spawn lands exactly at the chosen point.
        this.position.set(x + this.offset.x, y + this.offset.y);
        this.sprite.setPosition(this.position.x, this.position.y);
    }

    @Override
    public float getAngle() {
        return 0;
    }

    @Override
    public float getExtent() {
        return 0;
    }

    @Override
    public void onHit(float dps) {

    }

    @Override
    public void addOffset(float x, float y) {
        // Only accumulates; the shift shows at the next setPosition call.
        this.offset.set(this.offset.x + x, this.offset.y + y);
    }

    @Override
    public void setSpeed(float speedMod) {
        // Adds speedMod to the sprite's rotation on every call.
        this.sprite.rotate(speedMod);
    }

    @Override
    public void spin(float scale) {

    }
}
