// Stand-in for the libGDX engine: Stage (scene.UiStage, x3.Stage and scene.Scene callers use this class).
package x3;

import java.util.ArrayList;
import java.util.List;

import scene.SceneListener;

import u3.Vector2;

import viewport.StageViewport;

import x2.Graphics;

/**
 * Holds the actor tree. A touch (screen pixels, y down) goes to the topmost touchable visible
 * actor under it and bubbles up through its parents' listeners; it is handled, and not passed on
 * to the next input processor, when a listener took it.
 */
public class Stage implements x2.InputProcessor {
    private StageViewport viewport;
    private final g3.SpriteBatch batch = new g3.SpriteBatch();
    private final Group root = new Group();
    private final List<Focus> touchFocuses = new ArrayList<>();

    /** A listener that took a touch down, and so gets its touch up. */
    private static class Focus {
        SceneListener listener;
        Actor listenerActor, target;
        int pointer, button;
    }

    /** A stage the size of the screen. */
    public Stage() {
        this(new StageViewport(graphics().getWidth(), graphics().getHeight()));
    }

    public Stage(StageViewport viewport) {
        this.viewport = viewport;
        root.setStage(this);
        viewport.update(graphics().getWidth(), graphics().getHeight(), true);
    }

    private static Graphics graphics() {
        return x2.Gdx.graphics;
    }

    public StageViewport getViewport() {
        return viewport;
    }

    public void setViewport(StageViewport viewport) {
        this.viewport = viewport;
    }

    public float getWidth() {
        return viewport.getWorldWidth();
    }

    public float getHeight() {
        return viewport.getWorldHeight();
    }

    public Group getRoot() {
        return root;
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    /** Advances the actors by the frame time, at most 1/30 s. */
    public void act() {
        act(Math.min(graphics().getDeltaTime(), 1 / 30f));
    }

    public void act(float delta) {
        root.act(delta);
    }

    /** Draws nothing, but calls draw on every visible actor. */
    public void draw() {
        viewport.getCamera().update();
        if (!root.isVisible()) {
            return;
        }
        batch.setProjectionMatrix(viewport.getCamera().combined);
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }

    public Vector2 screenToStageCoordinates(Vector2 screen) {
        return viewport.unproject(screen);
    }

    public Vector2 stageToScreenCoordinates(Vector2 stageCoords) {
        return viewport.project(stageCoords);
    }

    /** The actor at a point in stage coordinates, or null. */
    public Actor hit(float x, float y, boolean touchable) {
        return root.hit(x, y, touchable);
    }

    /**
     * touchDragged and the key methods are not overridden, so they return false and reach no
     * actor, while libGDX's Stage sends drags to the touch focuses.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // There is no check that the point is inside the viewport, while libGDX's Stage.touchDown
        // returns false for a touch outside it.
        Vector2 at = screenToStageCoordinates(new Vector2(screenX, screenY));
        InputEvent event = new InputEvent(InputEvent.Type.touchDown, at.x, at.y, pointer, button);
        event.stage = this;
        Actor target = hit(at.x, at.y, true);
        if (target != null) {
            target.fire(event);
        } else if (root.getTouchable() == Touchable.enabled) {
            root.fire(event);
        }
        return event.handled;
    }

    /** touchUp: goes to the listeners that took the touch down. */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Vector2 at = screenToStageCoordinates(new Vector2(screenX, screenY));
        return touchUp(at.x, at.y, pointer, button);
    }

    /** touchCancelled: the listeners get a touch up far away, so nothing counts as clicked. */
    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        // Only the focuses of this pointer and button are cancelled here, while libGDX's
        // Stage.touchCancelled cancels every touch focus.
        touchUp(Integer.MIN_VALUE, Integer.MIN_VALUE, pointer, button);
        return false;
    }

    private boolean touchUp(float x, float y, int pointer, int button) {
        InputEvent event = new InputEvent(InputEvent.Type.touchUp, x, y, pointer, button);
        event.stage = this;
        for (Focus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != pointer || focus.button != button || !touchFocuses.remove(focus)) {
                continue;
            }
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            if (focus.listener.handle(event)) {
                event.handled = true;
            }
        }
        return event.handled;
    }

    void addTouchFocus(SceneListener listener, Actor listenerActor, InputEvent event) {
        Focus focus = new Focus();
        focus.listener = listener;
        focus.listenerActor = listenerActor;
        focus.target = event.target;
        focus.pointer = event.pointer;
        focus.button = event.button;
        touchFocuses.add(focus);
    }
}
