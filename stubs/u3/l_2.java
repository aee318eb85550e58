// Stand-in for the libGDX engine: Vector2 (u3.Vector2 is an empty subclass; math.Vector2 callers use this class).
package u3;

public class l_2 {
    public float x, y;

    public l_2() {
    }

    public l_2(float x, float y) {
        set(x, y);
    }

    public l_2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public l_2 set(l_2 v) {
        return set(v.x, v.y);
    }

    public l_2 add(float x, float y) {
        return set(this.x + x, this.y + y);
    }

    public l_2 sub(l_2 v) {
        return set(x - v.x, y - v.y);
    }

    /** Scaled to length 1; the zero vector stays zero. */
    public l_2 nor() {
        float len = (float) Math.sqrt(x * x + y * y);
        return len == 0 ? this : set(x / len, y / len);
    }

    /** The distance to v. */
    public float dst(l_2 v) {
        float dx = v.x - x, dy = v.y - y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public float dot(float ox, float oy) {
        return x * ox + y * oy;
    }

    /** Degrees counter-clockwise from the x axis, 0 to 360. */
    public float angleDeg() {
        float angle = (float) Math.toDegrees(Math.atan2(y, x));
        return angle < 0 ? angle + 360 : angle;
    }

    /** Rotates counter-clockwise by the given degrees. */
    public l_2 rotate(float degrees) {
        double rad = Math.toRadians(degrees);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        return set(x * cos - y * sin, x * sin + y * cos);
    }
}
