// Stand-in for the libGDX engine: Game (an ApplicationListener that shows one Screen at a time).
package x2;

/** Lifecycle that the game overrides: create, render, resume, dispose, pause, resize. */
public abstract class Game {
    private Screen screen;

    public abstract void create();

    public void resize(int width, int height) {
        if (screen != null) screen.resize(width, height);
    }

    /** Renders the current screen with the frame time. */
    public void render() {
        if (screen != null) screen.render(Gdx.graphics.getDeltaTime());
    }

    public void pause() {
        if (screen != null) screen.pause();
    }

    public void resume() {
        if (screen != null) screen.resume();
    }

    public void dispose() {
        if (screen != null) screen.hide();
    }

    /** Hides the current screen, then shows the new one and gives it the screen size. */
    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.hide();
        this.screen = screen;
        if (screen != null) {
            screen.show();
            screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }
}
