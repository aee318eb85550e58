// Stand-in for the libGDX engine: Actions (actions.Actions is an empty subclass).
package y3;

/** Factories of actions; the class names are qualified, as x3, y3 and u3 reuse the same letters. */
public class Actions {
    /**
     * Each factory here builds its action with new, whereas libGDX takes its actions from a pool
     * and returns each one to that pool once it is removed from its actor.
     */
    public static SequenceAction sequence(x3.Action first, x3.Action second) {
        return new SequenceAction(first, second);
    }

    public static x3.Action sequence(x3.Action first, x3.Action second, x3.Action third) {
        return new SequenceAction(first, second, third);
    }

    public static y3.MoveToAction moveTo(float x, float y, float duration, u3.Interpolation interpolation) {
        y3.MoveToAction action = new y3.MoveToAction();
        action.setPosition(x, y);
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    public static x3.Action scaleTo(float x, float y, float duration, u3.Interpolation interpolation) {
        ScaleTo action = new ScaleTo();
        action.endX = x;
        action.endY = y;
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    /** Fades the actor's colour alpha to the value. */
    public static x3.Action alpha(float alpha, float duration) {
        Alpha action = new Alpha();
        action.end = alpha;
        action.setDuration(duration);
        return action;
    }

    public static x3.Action delay(float duration) {
        SlideEffect action = new SlideEffect();
        action.setDuration(duration);
        return action;
    }

    /** Restarts the action each time it finishes; never finishes itself. */
    public static x3.Action forever(x3.Action repeated) {
        return new Forever(repeated);
    }

    /** Runs the runnable once, then is finished. */
    public static x3.Action run(Runnable runnable) {
        return new Run(runnable);
    }

    private static class ScaleTo extends TemporalAction {
        float startX, startY, endX, endY;

        @Override
        public void begin() {
            startX = actor.getScaleX();
            startY = actor.getScaleY();
        }

        @Override
        public void update(float percent) {
            actor.setScale(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
        }
    }

    private static class Alpha extends TemporalAction {
        float start, end;

        @Override
        public void begin() {
            start = actor.getColor().a;
        }

        @Override
        public void update(float percent) {
            actor.getColor().a = start + (end - start) * percent;
        }
    }

    private static class Forever extends x3.Action {
        private final x3.Action action;

        Forever(x3.Action action) {
            this.action = action;
        }

        @Override
        public boolean act(float delta) {
            if (action.act(delta)) {
                action.restart();
            }
            return false;
        }

        @Override
        public void restart() {
            action.restart();
        }

        @Override
        public void setActor(x3.Actor actor) {
            action.setActor(actor);
            super.setActor(actor);
        }
    }

    private static class Run extends x3.Action {
        private final Runnable runnable;
        private boolean ran;

        Run(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public boolean act(float delta) {
            if (!ran) {
                ran = true;
                runnable.run();
            }
            return true;
        }

        @Override
        public void restart() {
            ran = false;
        }
    }
}
