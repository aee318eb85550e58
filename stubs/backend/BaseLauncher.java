// Stand-in for the libGDX Android backend: AndroidApplication (no GL; a plain View and a 16 ms frame loop).
package backend;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import x2.Application;
import x2.Files;
import x2.GL20;
import x2.Graphics;
import x2.Input;
import x2.InputProcessor;
import x2.Net;
import x2.Game;
import x2.Gdx;

/**
 * Runs the game on the main Looper: create and resize at once, then a frame every 16 ms (posted
 * runnables, then render). The view's touches and the keys go to Gdx.input's processor; the
 * Activity's pause, resume and destroy reach the game.
 */
public class BaseLauncher extends Activity {
    private static final int FRAME_MILLIS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::renderFrame;
    private Game listener;
    private Application app;
    private Graphics graphics;
    private Input input;
    private boolean paused;

    public View createGameView(Game listener, AppConfig config) {
        this.listener = listener;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // A zero display size falls back to 1080 by 1920; libGDX takes the size from its GL
        // surface.
        int width = metrics.widthPixels > 0 ? metrics.widthPixels : 1080;
        int height = metrics.heightPixels > 0 ? metrics.heightPixels : 1920;
        app = new Application(this);
        graphics = new Graphics(width, height, metrics.density);
        input = new Input();
        Gdx.init(app, graphics, input, new Files(getAssets()), new Net(this), new GL20());
        View view = new View(this) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                if (w > 0 && h > 0 && (w != graphics.getWidth() || h != graphics.getHeight())) {
                    graphics.setSize(w, h);
                    listener.resize(w, h);
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Touches reach the processor at once, between frames; libGDX queues them and
                // hands them over on its render thread just before render.
                touch(event);
                return true;
            }
        };
        // Create and resize run here at once, on the main thread and before the view is laid out;
        // libGDX calls them on its render thread once the GL surface exists.
        listener.create();
        listener.resize(width, height);
        handler.postDelayed(frame, FRAME_MILLIS);
        return view;
    }

    private void renderFrame() {
        graphics.frameStarted();
        app.runPosted();
        listener.render();
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    /** Touches in view pixels, y down: down, up, drag and cancel for each pointer. */
    private void touch(MotionEvent event) {
        InputProcessor processor = input.getInputProcessor();
        if (processor == null) {
            return;
        }
        int index = event.getActionIndex();
        int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                processor.touchDown(x, y, pointer, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                processor.touchUp(x, y, pointer, 0);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int px = (int) event.getX(i), py = (int) event.getY(i), id = event.getPointerId(i);
                    if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                        processor.touchDragged(px, py, id);
                    } else {
                        processor.touchCancelled(px, py, id, 0);
                    }
                }
                break;
        }
    }

    /** Hands the key to the processor; a caught back key goes no further (so onBackPressed is not called). */
    private boolean key(int keyCode, boolean down) {
        InputProcessor processor = input == null ? null : input.getInputProcessor();
        if (processor != null) {
            if (down) {
                processor.keyDown(keyCode);
            } else {
                processor.keyUp(keyCode);
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK && input != null && input.isCatchBackKey();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return key(keyCode, true) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return key(keyCode, false) || super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listener != null && !paused) {
            paused = true;
            handler.removeCallbacks(frame);
            listener.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null && paused) {
            paused = false;
            graphics.resetClock();
            listener.resume();
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    @Override
    protected void onDestroy() {
        if (listener != null) {
            handler.removeCallbacks(frame);
            listener.dispose();
            listener = null;
        }
        super.onDestroy();
    }
}
