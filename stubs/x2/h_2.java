// Stand-in for the libGDX engine: Game (an ApplicationListener that shows one Screen at a time).
package x2;

/**
 * Lifecycle under the names the game overrides: d() = create, e() = render, c() = resume,
 * b() = dispose, pause(), resize(width, height).
 */
public abstract class h_2 {
    private Screen screen;

    /** create */
    public abstract void d();

    public void resize(int width, int height) {
        if (screen != null) screen.resize(width, height);
    }

    /** render: renders the current screen with the frame time. */
    public void e() {
        if (screen != null) screen.render(i_2.b.h());
    }

    public void pause() {
        if (screen != null) screen.pause();
    }

    /** resume */
    public void c() {
        if (screen != null) screen.resume();
    }

    /** dispose */
    public void b() {
        if (screen != null) screen.hide();
    }

    /** Hides the current screen, then shows the new one and gives it the screen size. */
    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.hide();
        this.screen = screen;
        if (screen != null) {
            screen.show();
            screen.resize(i_2.b.getWidth(), i_2.b.getHeight());
        }
    }
}
