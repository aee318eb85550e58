package app.level;

import java.util.ArrayList;
import u3.Vector2;
import x3.Action;

/**
 * Subclasses remove a tween before adding it again, so each one appears in effects at most once.
 */
public abstract class BaseActor {
    public ArrayList<Action> effects = new ArrayList<Action>();

    public abstract void addOffset(float x, float y);
    public abstract void setSpeed(float speedMod);
    public abstract void onHit(float dps);
    public abstract void spin(float scale);

    public abstract float getAngle();
    public abstract Vector2 getPosition();
    public abstract float getExtent();
    public abstract void setPosition(float x, float y);

    // Runs every effect and drops the finished ones
    public void update(float delta) {
        // Walks backwards so removing a finished effect does not skip the next one. act(delta)
        // returning true means the effect is done.
        for(int i = effects.size()-1; i >= 0; --i) {
            if(this.effects.get(i).act(delta)) {
                effects.remove(effects.get(i));
            }
        }
    }
}
