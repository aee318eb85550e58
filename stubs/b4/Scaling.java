// Stand-in for the libGDX engine: Scaling (only fit is used).
package b4;

import u3.Vector2;

public class Scaling {
    public static final Scaling fit = new Scaling();

    /** The source size scaled to fit inside the target, keeping its aspect ratio. */
    public Vector2 apply(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
        float scale = Math.min(targetWidth / sourceWidth, targetHeight / sourceHeight);
        // A new vector each call, where libGDX returns one shared vector.
        return new Vector2(sourceWidth * scale, sourceHeight * scale);
    }
}
