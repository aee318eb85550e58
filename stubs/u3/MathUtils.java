// Stand-in for the libGDX engine: MathUtils (math.MathUtil is an empty subclass).
package u3;

public class MathUtils {

    public static float sin(float radians) {
        // Exact, unlike libGDX, which uses a lookup table.
        return (float) Math.sin(radians);
    }

    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }
}
