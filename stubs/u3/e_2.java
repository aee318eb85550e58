// Stand-in for the libGDX engine: Interpolation (u3.Interpolation and math.Interpolation are empty subclasses).
package u3;

/** Maps the progress of an action, 0 to 1, to the part of the change applied. */
public abstract class e_2 {
    public abstract float apply(float a);

    public static final e_2 linear = new e_2() {
        public float apply(float a) {
            return a;
        }
    };

    public static final e_2 circleIn = new e_2() {
        public float apply(float a) {
            return 1 - (float) Math.sqrt(1 - a * a);
        }
    };

    public static final e_2 circleOut = new e_2() {
        public float apply(float a) {
            a--;
            return (float) Math.sqrt(1 - a * a);
        }
    };

    /** Overshoots the end, then settles on it. */
    public static final e_2 swingOut = new e_2() {
        public float apply(float a) {
            float scale = 2;
            a--;
            return a * a * ((scale + 1) * a + scale) + 1;
        }
    };

    /** Starts slowly (pow2In). */
    public static final e_2 EASE_IN = new e_2() {
        public float apply(float a) {
            return a * a;
        }
    };

    /** Ends slowly (pow2Out). */
    public static final e_2 EASE_OUT = new e_2() {
        public float apply(float a) {
            return 1 - (a - 1) * (a - 1);
        }
    };
}
