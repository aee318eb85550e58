// Stand-in for the libGDX engine: InputMultiplexer.
package x2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each event the backend sends to the processors in the order they were added, until one returns true. */
public class InputMultiplexer implements InputProcessor {
    /**
     * keyTyped, mouseMoved and scrolled keep the interface default of false here, while libGDX's
     * InputMultiplexer passes them to its processors too.
     */
    private final List<InputProcessor> processors = new CopyOnWriteArrayList<>();

    public void addProcessor(InputProcessor processor) {
        processors.add(processor);
    }

    public void removeProcessor(InputProcessor processor) {
        processors.remove(processor);
    }

    @Override
    public boolean keyDown(int keycode) {
        for (InputProcessor p : processors) if (p.keyDown(keycode)) return true;
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        for (InputProcessor p : processors) if (p.keyUp(keycode)) return true;
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : processors) if (p.touchDown(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : processors) if (p.touchUp(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : processors) if (p.touchCancelled(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (InputProcessor p : processors) if (p.touchDragged(screenX, screenY, pointer)) return true;
        return false;
    }
}
