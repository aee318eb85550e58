// Stand-in for the Universal Tween Engine: Tween (one value, eased with Quad.INOUT like the engine's default).
package tween;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Tween extends BaseTween<Tween> {
    private static final Map<Class<?>, TweenAccessor<?>> accessors = new ConcurrentHashMap<>();

    private final Object target;
    private final int type;
    private final float duration;
    private final TweenAccessor<Object> accessor;
    private final float[] values = new float[8];
    private float startValue, targetValue, time;
    private boolean begun;

    public static void registerAccessor(Class<?> someClass, TweenAccessor<?> accessor) {
        accessors.put(someClass, accessor);
    }

    /** A tween of the target's value of that type over duration seconds. */
    public static Tween to(Object target, int tweenType, float duration) {
        return new Tween(target, tweenType, duration);
    }

    @SuppressWarnings("unchecked")
    private Tween(Object target, int type, float duration) {
        Class<?> c = target.getClass();
        while (c != null && !accessors.containsKey(c)) {
            c = c.getSuperclass();
        }
        if (c == null) {
            throw new RuntimeException("No TweenAccessor was found for the target");
        }
        this.accessor = (TweenAccessor<Object>) accessors.get(c);
        this.target = target;
        this.type = type;
        this.duration = duration;
    }

    /** The end value. */
    public Tween target(float value) {
        targetValue = value;
        return this;
    }

    @Override
    boolean hasTarget(Object object) {
        return target == object;
    }

    @Override
    boolean update(float delta) {
        if (killed) {
            return true;
        }
        if (!begun) {
            // The start value is read when the tween first runs, as the engine does.
            begun = true;
            accessor.getValues(target, type, values);
            // Only the first value is tweened, unlike the engine, which tweens every value that
            // getValues reports.
            startValue = values[0];
            callCallback(BEGIN);
            callCallback(START);
        }
        time += delta;
        float t = duration <= 0 ? 1 : Math.min(1, time / duration);
        values[0] = t >= 1 ? targetValue : startValue + (targetValue - startValue) * quadInOut(t);
        accessor.setValues(target, type, values);
        if (t < 1) {
            return false;
        }
        callCallback(END);
        callCallback(COMPLETE);
        return true;
    }

    private static float quadInOut(float t) {
        t *= 2;
        if (t < 1) {
            return 0.5f * t * t;
        }
        t -= 1;
        return -0.5f * (t * (t - 2) - 1);
    }
}
