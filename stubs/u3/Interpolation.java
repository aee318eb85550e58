// Stand-in for the libGDX engine: Interpolation (math.Interpolation is an empty subclass).
package u3;

/** Maps the progress of an action, 0 to 1, to the part of the change applied. */
public abstract class Interpolation {
    public abstract float apply(float a);

    public static final Interpolation linear = new Interpolation() {
        public float apply(float a) {
            return a;
        }
    };

    public static final Interpolation circleIn = new Interpolation() {
        public float apply(float a) {
            return 1 - (float) Math.sqrt(1 - a * a);
        }
    };

    public static final Interpolation circleOut = new Interpolation() {
        public float apply(float a) {
            a--;
            return (float) Math.sqrt(1 - a * a);
        }
    };

    /** Overshoots the end, then settles on it. */
    public static final Interpolation swingOut = new Interpolation() {
        public float apply(float a) {
            float scale = 2;
            a--;
            return a * a * ((scale + 1) * a + scale) + 1;
        }
    };

    /** Starts slowly (pow2In). */
    public static final Interpolation EASE_IN = new Interpolation() {
        public float apply(float a) {
            return a * a;
        }
    };

    /** Ends slowly (pow2Out). */
    public static final Interpolation EASE_OUT = new Interpolation() {
        public float apply(float a) {
            return 1 - (a - 1) * (a - 1);
        }
    };
}
