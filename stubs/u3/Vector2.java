// Stand-in for the libGDX engine: Vector2 (math.Vector2 callers use this class).
package u3;

public class Vector2 {
    public float x, y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        set(x, y);
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector2 set(Vector2 v) {
        return set(v.x, v.y);
    }

    public Vector2 add(float x, float y) {
        return set(this.x + x, this.y + y);
    }

    public Vector2 sub(Vector2 v) {
        return set(x - v.x, y - v.y);
    }

    /** Scaled to length 1; the zero vector stays zero. */
    public Vector2 nor() {
        float len = (float) Math.sqrt(x * x + y * y);
        return len == 0 ? this : set(x / len, y / len);
    }

    /** The distance to v. */
    public float dst(Vector2 v) {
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
    public Vector2 rotate(float degrees) {
        double rad = Math.toRadians(degrees);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        return set(x * cos - y * sin, x * sin + y * cos);
    }
}
