// Stand-in for the Universal Tween Engine: TweenManager.
package tween;

import java.util.ArrayList;
import java.util.List;

/** Synchronized, since tweens may be started from another thread than the one that updates. */
public class TweenManager {
    private final List<BaseTween<?>> tweens = new ArrayList<>();

    synchronized void add(BaseTween<?> tween) {
        if (!tweens.contains(tween)) {
            tweens.add(tween);
        }
    }

    /** The target's tweens stop without calling back. */
    public synchronized void killTarget(Object target) {
        for (BaseTween<?> tween : tweens) {
            if (tween.hasTarget(target)) {
                tween.killed = true;
            }
        }
    }

    public synchronized void update(float delta) {
        for (BaseTween<?> tween : new ArrayList<>(tweens)) {
            if (tween.update(delta)) {
                tweens.remove(tween);
            }
        }
    }
}
