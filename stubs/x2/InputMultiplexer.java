// Stand-in for the libGDX engine: InputMultiplexer.
package x2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each event the backend sends to the processors in the order they were added, until one returns true. */
public class InputMultiplexer implements InputProcessor {
    private final List<InputProcessor> processors = new CopyOnWriteArrayList<>();

    /** addProcessor */
    public void a(InputProcessor processor) {
        processors.add(processor);
    }

    /** removeProcessor */
    public void b(InputProcessor processor) {
        processors.remove(processor);
    }

    @Override
    public boolean B(int keycode) {
        for (InputProcessor p : processors) if (p.B(keycode)) return true;
        return false;
    }

    @Override
    public boolean C(int keycode) {
        for (InputProcessor p : processors) if (p.C(keycode)) return true;
        return false;
    }

    @Override
    public boolean l(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : processors) if (p.l(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean o(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : processors) if (p.o(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean u(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : processors) if (p.u(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (InputProcessor p : processors) if (p.touchDragged(screenX, screenY, pointer)) return true;
        return false;
    }
}
