// Stand-in for the libGDX engine: Sprite (graphics.Sprite is an empty subclass; drawing does nothing).
package g3;

import f3.Color;
import f3.Texture;

public class Sprite {
    private float x, y, width, height;
    private float originX, originY;
    private float scaleX = 1, scaleY = 1;
    private final Color color = new Color(1, 1, 1, 1);

    public Sprite(Texture texture) {
        // Origin stays at 0,0, while libGDX's Sprite(Texture) sets it to the centre.
        this(texture.getWidth(), texture.getHeight());
    }

    /** A sprite of an atlas region's size. */
    public Sprite(float width, float height) {
        setSize(width, height);
    }

    public void draw(Batch batch) {
    }

    /** Called with the sprite batch: draws, like draw. */
    public void setColor(SpriteBatch batch) {
        draw(batch);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void setOriginCenter() {
        setOrigin(width / 2, height / 2);
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Sets the size, like setSize. */
    public void place(float width, float height) {
        setSize(width, height);
    }

    public void setScale(float scale) {
        setScale(scale, scale);
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** Only changes how the sprite would be drawn. */
    public void setRotation(float degrees) {
    }

    /** Rotates; like setRotation, it only changes how the sprite would be drawn. */
    public void rotate(float degrees) {
    }

    public void setAlpha(float alpha) {
        color.a = alpha;
    }

    public void setColor(float r, float g, float b, float a) {
        color.r = r;
        color.g = g;
        color.b = b;
        color.a = a;
    }

    public void setColor(Color tint) {
        color.set(tint);
    }

    /** The sprite's own colour, which the caller may change. */
    public Color getColor() {
        // Changes to it apply at once, while libGDX needs setColor called afterwards.
        return color;
    }
}
