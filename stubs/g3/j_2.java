// Stand-in for the libGDX engine: Sprite (g3.Sprite and graphics.Sprite are empty subclasses; drawing does nothing).
package g3;

import f3.b_2;
import f3.m_2;

public class j_2 {
    private float x, y, width, height;
    private float originX, originY;
    private float scaleX = 1, scaleY = 1;
    private final b_2 color = new b_2(1, 1, 1, 1);

    public j_2(m_2 texture) {
        this(texture.getWidth(), texture.getHeight());
    }

    /** A sprite of an atlas region's size. */
    public j_2(float width, float height) {
        setSize(width, height);
    }

    /** draw */
    public void o(a_2 batch) {
    }

    public void draw(a_2 batch) {
        o(batch);
    }

    /** Called with the sprite batch: draws, like o. */
    public void setColor(k_2 batch) {
        o(batch);
    }

    /** getWidth */
    public float v() {
        return width;
    }

    public float getWidth() {
        return width;
    }

    /** getHeight */
    public float q() {
        return height;
    }

    public float getHeight() {
        return height;
    }

    /** getX */
    public float w() {
        return x;
    }

    public float getX() {
        return x;
    }

    /** getY */
    public float x() {
        return y;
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

    /** setPosition */
    public void I(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setPosition(float x, float y) {
        I(x, y);
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Sets the size, like setSize. */
    public void place(float width, float height) {
        setSize(width, height);
    }

    /** setScale */
    public void K(float scale) {
        L(scale, scale);
    }

    public void setScale(float scale) {
        K(scale);
    }

    /** setScale */
    public void L(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** setRotation: only changes how the sprite would be drawn. */
    public void J(float degrees) {
    }

    /** rotate, like J */
    public void y(float degrees) {
    }

    /** setAlpha */
    public void B(float alpha) {
        color.a = alpha;
    }

    public void setAlpha(float alpha) {
        B(alpha);
    }

    /** setColor */
    public void D(float r, float g, float b, float a) {
        color.r = r;
        color.g = g;
        color.b = b;
        color.a = a;
    }

    /** setColor */
    public void E(b_2 tint) {
        color.set(tint);
    }

    /** getColor: the sprite's own colour, which the caller may change. */
    public b_2 p() {
        return color;
    }
}
