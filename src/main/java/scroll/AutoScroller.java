/*
 * Scrolls a view automatically while a touch stays near its edges. onTouch turns the touch
 * position on each axis into a target velocity from edge-zone strength, view size and velocity
 * limits, stores it in ScrollState, and starts scrolling if the subclass can move that way.
 * ScrollRunnable then runs once per animation frame, takes a pixel delta from ScrollState and
 * passes it to the abstract scrollBy. ScrollState ramps speed up from the start and down after
 * release, and scrolling ends when the ramp-down finishes or the content cannot move.
 */
package scroll;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public abstract class AutoScroller implements View.OnTouchListener {

    /**
     * Edge zone inside the view, strongest at the edge and fading to nothing at the threshold
     * distance.
     */
    private static final int EDGE_TYPE_INSIDE = 0;
    /**
     * Like the inside type, but while scrolling a touch past the near edge keeps full strength.
     */
    private static final int EDGE_TYPE_INSIDE_EXTEND = 1;

    /**
     * Strength only past the edge, growing with distance; computeInterpolatedValue later clamps
     * the result to 1.
     */
    private static final int EDGE_TYPE_OUTSIDE = 2;
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;

    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    /**
     * The view that is scrolled.
     */
    public final View view;

    /**
     * Storage for the state of the scroller until the next frame.
     */
    public final ScrollState animator = new ScrollState();

    /**
     * The interpolator used to smooth the acceleration of the scroller over
     * time.
     */
    public final Interpolator interpolator = new AccelerateInterpolator();

    /**
     * edgeMin holds each axis's edge zone as a fraction of the container size, and edgeMax caps
     * that zone in pixels.
     */
    public float[] edgeMin = new float[]{0, 0};
    public float[] edgeMax = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};

    /**
     * Acceleration and both velocity limits are stored per millisecond, as their setters divide by
     * 1000.
     */
    public float[] acceleration = new float[]{0, 0};
    public float[] minVelocity = new float[]{0, 0};
    public float[] maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};

    /**
     * Whether a cancel event still has to be sent to the view before the
     * first scroll step of the current touch interaction.
     */
    public boolean needsCancel;
    /**
     * Set by startScrolling until the runnable's first run calls animator.start; while set,
     * stopScrolling only clears scrolling, so that run returns without scrolling.
     */
    public boolean needsStart;

    /**
     * Whether auto-scrolling is currently active.
     */
    public boolean scrolling;

    public boolean enabled;
    /**
     * When true, onTouch returns true while scrolling, consuming the touch events.
     */
    public boolean exclusive;
    /**
     * The activation delay applies once per gesture; ACTION_DOWN clears this flag.
     */
    public boolean delayStarted;

    public Runnable scrollRunnable;

    public int edgeType;

    public int delay;

    public AutoScroller(View view) {

        this.view = view;

        // Default limits are pixels per second scaled by density and rounded; at density 2 the
        // maximum is 3150, stored as 3.15 px/ms, and the minimum 630, stored as 0.63 px/ms.
        final float density = Resources.getSystem().getDisplayMetrics().density;

        final float maxVelocityX = (int) (1575.0f * density + 0.5f);
        final float maxVelocityY = maxVelocityX;
        setMaxVelocity(maxVelocityX, maxVelocityY);

        final float minVelocityX = (int) (315.0f * density + 0.5f);
        final float minVelocityY = minVelocityX;
        setMinVelocity(minVelocityX, minVelocityY);

        setEdgeType(EDGE_TYPE_INSIDE_EXTEND);
        setEdgeMax(Float.MAX_VALUE, Float.MAX_VALUE);
        setEdgeMin(0.2f, 0.2f);
        setAcceleration(1.0f, 1.0f);
        setActivationDelay(TAP_TIMEOUT);
        setRampUpDuration(ScrollState.DEFAULT_RAMP_UP_DURATION);
        setRampDownDuration(ScrollState.DEFAULT_RAMP_DOWN_DURATION);

    }

    public void sendCancelEvent() {
        long now = SystemClock.uptimeMillis();
        // A synthetic cancel is delivered straight to the view's onTouchEvent so the view abandons
        // its own handling of the gesture; the event is recycled after use.
        MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        view.onTouchEvent(e);
        e.recycle();
    }

    /**
     * Strength lies in [-1, 1]; speed is strength times acceleration times the scrolled view's
     * size, with its magnitude clamped to the limits and the sign kept. With acceleration 0.001,
     * size 800 and strength 0.5, speed 0.4 px/ms rises to the minimum 0.63 at density 2; strength
     * -0.5 gives -0.63.
     */
    public final float computeAxisVelocity(int direction, float dx, float containerSize,
                                      float viewSize) {
        float computedValue = computeInterpolatedValue(edgeMin[direction], containerSize,
                edgeMax[direction], dx);

        if (computedValue == 0) {
            return 0;
        }

        float accel = acceleration[direction];
        float minVelocity = this.minVelocity[direction];
        float maxVelocity = this.maxVelocity[direction];

        float scaledVelocity = accel * viewSize;
        if (computedValue > 0) {
            return clamp(computedValue * scaledVelocity, minVelocity, maxVelocity);
        } else {
            return -clamp(-computedValue * scaledVelocity, minVelocity, maxVelocity);
        }
    }

    public final float computeEdgeValue(float pos, float threshold) {
        // A zero-size zone yields no strength, which also avoids dividing by zero.
        if (threshold == 0) {
            return 0;
        }

        switch (edgeType) {
            case EDGE_TYPE_INSIDE_EXTEND:
            case EDGE_TYPE_INSIDE: {
                if (pos < threshold) {
                    if (pos >= 0) {
                        // Linear strength: with threshold 100, pos 0 gives 1, pos 25 gives 0.75,
                        // and pos 100 or more gives 0.
                        return 1 - (pos / threshold);
                    } else if (scrolling && edgeType == EDGE_TYPE_INSIDE_EXTEND) {
                        return 1;
                    }
                }
            }
            break;

            case EDGE_TYPE_OUTSIDE: {
                if (pos < 0) {
                    // pos is negative here, so the result is positive: 50 px past the edge with
                    // threshold 100 gives 0.5.
                    return pos / -threshold;
                }
            }
            break;
        }

        return 0;
    }

    /**
     * relativeEdge is the edge fraction and maxEdge the pixel cap on edge size. The top strength
     * is subtracted from the bottom one, so overlapping zones in a small container cancel out. A
     * negative result scrolls toward the start.
     */
    public final float computeInterpolatedValue(float relativeEdge, float containerSize, float maxEdge, float pos) {
        // To form a proper interpolation, compute where the cursor is
        // relative to the edge (0 to 1), rather than simply relative
        // to the upper edge minus relative to lower edge.
        final float topEdgeValue = computeEdgeValue(pos, clamp(relativeEdge * containerSize, 0,
                maxEdge));
        // The far edge measures from the container's end, so both edges share one rule.
        final float bottomEdgeValue = computeEdgeValue(containerSize -
                pos, clamp(relativeEdge * containerSize, 0, maxEdge));

        // Example: container 500 and fraction 0.2 give a 100 px zone; pos 20 gives near strength
        // 0.8 and far 0, a total of -0.8, and the accelerate curve (t squared by default) makes it
        // -0.64, toward the start.
        final float totalRelativeEdge = bottomEdgeValue - topEdgeValue;

        float value;
        if (totalRelativeEdge < 0) {
            value = -interpolator.getInterpolation(-totalRelativeEdge);
        } else if (totalRelativeEdge > 0) {
            value = interpolator.getInterpolation(totalRelativeEdge);
        } else {
            return 0;
        }

        return clamp(value, -1, 1);
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }

        if (value < min) {
            return min;
        }

        return value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value > max) {
            return max;
        }

        if (value < min) {
            return min;
        }

        return value;
    }

    public final void stopScrolling() {
        // Before the runnable's first run, clearing scrolling is enough, since that run checks it;
        // once running, the animator ramps down and the runnable ends scrolling when isFinished.
        if (needsStart) {
            scrolling = false;

        } else {
            animator.stop();
        }
    }

    public AutoScroller setEnabled(boolean enabled) {
        // Only a change from enabled to disabled stops an active scroll.
        if (this.enabled && !enabled) {
            stopScrolling();
        }
        this.enabled = enabled;
        return this;
    }

    public AutoScroller setEdgeMax(float horizontal, float vertical) {
        edgeMax[HORIZONTAL] = horizontal;
        edgeMax[VERTICAL] = vertical;
        return this;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {

        if (!enabled) {
            return false;
        }

        switch (e.getActionMasked()) {
            // ACTION_DOWN falls through to the move handling, so the first touch already sets a
            // velocity; it also arms the cancel event and the activation delay.
            case MotionEvent.ACTION_DOWN:
                needsCancel = true;
                delayStarted = false;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Release or cancel starts the ramp-down; the touch is consumed only if exclusive
                // and scrolling is still true.
                stopScrolling();
                return exclusive && scrolling;
            default:
                return exclusive && scrolling;
        }

        // The touch is measured against the touched view's size, while speed scales with the
        // scrolled view's size.
        final float x = computeAxisVelocity(HORIZONTAL, e.getX(), v.getWidth(), view.getWidth());
        final float y = computeAxisVelocity(VERTICAL, e.getY(), v.getHeight(),
                view.getHeight());
        animator.setTargetVelocity(x, y);
        if (!scrolling) {
            if (canScroll()) {
                startScrolling();
            }
        }

        return exclusive && scrolling;
    }

    /**
     * Sets the maximum scroll velocity.
     *
     * @param horizontalMax Maximum horizontal scroll velocity.
     * @param verticalMax   Maximum vertical scroll velocity.
     * @return This scroller.
     */
    public AutoScroller setMaxVelocity(float horizontalMax, float verticalMax) {
        maxVelocity[HORIZONTAL] = horizontalMax / 1000f;
        maxVelocity[VERTICAL] = verticalMax / 1000f;
        return this;
    }

    /**
     * Sets the minimum scroll velocity.
     *
     * @param horizontalMin Minimum horizontal scroll velocity.
     * @param verticalMin   Minimum vertical scroll velocity.
     * @return This scroller.
     */
    public AutoScroller setMinVelocity(float horizontalMin, float verticalMin) {
        minVelocity[HORIZONTAL] = horizontalMin / 1000f;
        minVelocity[VERTICAL] = verticalMin / 1000f;
        return this;
    }

    public AutoScroller setEdgeMin(float horizontal, float vertical) {
        edgeMin[HORIZONTAL] = horizontal;
        edgeMin[VERTICAL] = vertical;
        return this;
    }

    public AutoScroller setAcceleration(float horizontal, float vertical) {
        acceleration[HORIZONTAL] = horizontal / 1000f;
        acceleration[VERTICAL] = vertical / 1000f;
        return this;
    }

    public boolean canScroll() {
        final int vertical = animator.getDirectionY();
        final int horizontal = animator.getDirectionX();
        return vertical != 0 && canScrollVertically(vertical) ||
                horizontal != 0 && canScrollHorizontally(horizontal);
    }

    public final void startScrolling() {
        if (scrollRunnable == null) {
            scrollRunnable = new ScrollRunnable();
        }

        scrolling = true;
        needsStart = true;

        // Only the first start in a gesture waits for the activation delay; later restarts in the
        // same gesture, or a zero delay, run inline.
        if (!delayStarted && delay > 0) {
            view.postOnAnimationDelayed(scrollRunnable, delay);
        } else {
            scrollRunnable.run();
        }

        delayStarted = true;
    }

    public class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            if (!scrolling) {
                return;
            }

            if (needsStart) {
                needsStart = false;
                animator.start();
            }

            // Ends when the ramp-down has finished or the content cannot move; the runnable then
            // stops re-posting itself.
            if (animator.isFinished() || !canScroll()) {
                scrolling = false;
                return;
            }

            // The view gets one cancel per gesture, just before the first scroll step.
            if (needsCancel) {
                needsCancel = false;
                sendCancelEvent();
            }

            animator.computeScrollDelta();

            final int dx = animator.getDeltaX();
            final int dy = animator.getDeltaY();
            scrollBy(dx, dy);

            view.postOnAnimation(this);
        }
    }

    public abstract boolean canScrollVertically(int vertical);

    public abstract boolean canScrollHorizontally(int horizontal);

    public abstract void scrollBy(int dx, int dy);

    public AutoScroller setActivationDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public AutoScroller setEdgeType(int edgeType) {
        this.edgeType = edgeType;
        return this;
    }

    public AutoScroller setRampDownDuration(int duration) {
        animator.setRampDownDuration(duration);
        return this;
    }

    public AutoScroller setRampUpDuration(int duration) {
        animator.setRampUpDuration(duration);
        return this;
    }

    public static class ScrollState {

        public static final int DEFAULT_RAMP_UP_DURATION = 500;

        static final int DEFAULT_RAMP_DOWN_DURATION = 500;
        /**
         * stopTime stays -1 until stop runs, which computeRampFactor treats as still ramping up.
         */
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;
        public int deltaX = 0;
        public int deltaY = 0;
        public float targetVelocityX;
        public float targetVelocityY;
        public long lastUpdateTime = 0;
        public float progress;
        public int rampUpDuration;
        public int rampDownDuration;
        public int stopElapsed;

        public ScrollState() {

        }

        public void computeScrollDelta() {
            // start sets lastUpdateTime, so 0 means start has not run.
            if (lastUpdateTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            final long now = AnimationUtils.currentAnimationTimeMillis();
            // delta = velocity in px/ms times elapsed ms times scale: 2 px/ms over 16 ms at full
            // scale gives 32 px; the int cast drops fractions.
            final float scale = smoothCurve(computeRampFactor(now));

            final long elapsedSinceUpdate = now - lastUpdateTime;
            lastUpdateTime = now;

            final float timeScaleFactor = elapsedSinceUpdate * scale;
            deltaX = (int) (targetVelocityX * timeScaleFactor);
            deltaY = (int) (targetVelocityY * timeScaleFactor);
        }

        /**
         * The argument is a timestamp in ms. During ramp-up the factor climbs from 0 to 0.5, where
         * smoothCurve gives full speed; after stop it rises from 1 - progress to 1, where the
         * curve gives 0. Stopping at 0.25 resumes from 0.75, and the curve gives 0.75 for both, so
         * speed does not jump.
         */
        public final float computeRampFactor(long elapsed) {
            if (elapsed < startTime) {
                return 0;
            }

            if (stopTime < 0 || elapsed < stopTime) {
                return clamp((float) (elapsed - startTime) / rampUpDuration, 0, 1) * 0.5f;
            }

            final float rampDownFraction = (float) (elapsed - stopTime) / stopElapsed;
            return 1 - progress + progress * clamp(rampDownFraction, 0, 1);
        }

        public boolean isFinished() {
            return stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > stopTime + stopElapsed;
        }

        public void stop() {
            final long now = AnimationUtils.currentAnimationTimeMillis();
            // A scroll that ran 200 ms ramps down over 200 ms, or over rampDownDuration if that is
            // shorter.
            stopElapsed = clampInt((int) (now - startTime), 0, rampDownDuration);
            // Read before stopTime changes, so after a start it gives the current ramp-up factor.
            progress = computeRampFactor(now);
            stopTime = now;
        }

        public void setTargetVelocity(float dx, float dy) {
            targetVelocityX = dx;
            targetVelocityY = dy;
        }

        public void start() {
            final long now = AnimationUtils.currentAnimationTimeMillis();
            startTime = now;
            stopTime = -1;
            lastUpdateTime = now;
            progress = 0.5f;
            deltaX = deltaY = 0;
        }

        public int getDeltaX() {
            return deltaX;
        }

        public int getDeltaY() {
            return deltaY;
        }

        public int getDirectionX() {
            // Gives -1, 0 or 1; for zero velocity 0/0 is NaN, which the int cast turns into 0.
            return (int) (targetVelocityX / Math.abs(targetVelocityX));
        }

        public int getDirectionY() {
            return (int) (targetVelocityY / Math.abs(targetVelocityY));
        }

        public final float smoothCurve(float t) {
            // Parabola through (0, 0), (0.5, 1) and (1, 0): speed peaks at the end of ramp-up and
            // returns to 0 at the end of ramp-down.
            return -4 * t * t + 4 * t;
        }

        public void setRampDownDuration(int duration) {
            rampDownDuration = duration;
        }

        public void setRampUpDuration(int duration) {
            rampUpDuration = duration;
        }
    }

}
